package net.minecraft.stats;

import net.minecraft.world.item.Item;

/** Stand-in for Minecraft's Stats: the statistic types the game awards. */
public final class Stats {
    // ITEM_USED
    public static final StatType<Item> f_12982_ = new StatType<>("minecraft:used");

    private Stats() {
    }
}
