package com.yellowbrossproductions.illageandspillage.init;

import net.minecraft.world.entity.raid.Raid;

/** Stand-in for the add-on's RaidWaveMembers: the raider types it adds to raids (at common setup). */
public class RaidWaveMembers {
    public static Raid.RaiderType BOSS_RANDOMIZER;

    public static void registerWaveMembers() {
        // spawns per wave (index = wave number); the randomizer stands in as a magispeller
        BOSS_RANDOMIZER = Raid.RaiderType.create("BOSS_RANDOMIZER", ModEntityTypes.Magispeller, new int[]{0, 1, 0, 1, 0, 1, 0, 1});
    }
}
