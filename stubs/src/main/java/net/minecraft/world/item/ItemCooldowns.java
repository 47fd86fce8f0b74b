package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's ItemCooldowns: per-item cooldowns counted in the player's ticks. */
public class ItemCooldowns {
    private final Map<Item, int[]> cooldowns = new HashMap<>();
    private int tickCount;

    // addCooldown
    public void m_41524_(Item item, int ticks) {
        cooldowns.put(item, new int[] {tickCount, tickCount + ticks});
    }

    // isOnCooldown
    public boolean m_41519_(Item item) {
        return m_41521_(item, 0.0F) > 0.0F;
    }

    // getCooldownPercent: the share of the cooldown still left, 0 when none
    public float m_41521_(Item item, float partialTick) {
        int[] cooldown = cooldowns.get(item);
        if (cooldown == null) return 0.0F;
        return Math.max(0.0F, (cooldown[1] - (tickCount + partialTick)) / (float) (cooldown[1] - cooldown[0]));
    }

    /** Takes over another player's cooldowns, as the server tells the client. */
    public void copyFrom(ItemCooldowns other) {
        cooldowns.clear();
        other.cooldowns.forEach((item, cooldown) -> cooldowns.put(item, new int[] {cooldown[0] - other.tickCount + tickCount, cooldown[1] - other.tickCount + tickCount}));
    }

    // tick
    public void m_41518_() {
        tickCount++;
        cooldowns.values().removeIf(cooldown -> cooldown[1] <= tickCount);
    }
}
