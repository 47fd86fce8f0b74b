package net.minecraft.advancements.critereon;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's UsedTotemTrigger: the advancement trigger for using a totem; each trigger is recorded. */
public class UsedTotemTrigger {
    /** Triggers fired, as "player used item". */
    public final List<String> triggered = new ArrayList<>();

    // trigger
    public void m_74431_(ServerPlayer player, ItemStack stack) {
        triggered.add(player.m_20148_() + " used " + stack.m_41720_());
    }
}
