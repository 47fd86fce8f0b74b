package net.minecraft.advancements;

import net.minecraft.advancements.critereon.UsedTotemTrigger;

/** Stand-in for Minecraft's CriteriaTriggers: the advancement triggers the game fires. */
public final class CriteriaTriggers {
    // USED_TOTEM
    public static final UsedTotemTrigger f_10551_ = new UsedTotemTrigger();

    private CriteriaTriggers() {
    }
}
