package net.minecraft.world.entity.ai.targeting;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/** Stand-in for Minecraft's TargetingConditions: whether one entity may take another as its combat target. */
public class TargetingConditions {
    public static final TargetingConditions f_26872_ = new TargetingConditions(); // DEFAULT

    /** Alive, not itself, not a creative or spectating player, and not on the attacker's team. */
    public boolean m_26885_(LivingEntity attacker, LivingEntity target) { // test
        if (target == attacker || !target.m_6084_()) {
            return false;
        }
        if (target instanceof Player player && (player.m_7500_() || player.m_5833_())) {
            return false;
        }
        return attacker == null || attacker.m_5647_() == null || attacker.m_5647_() != target.m_5647_();
    }
}
