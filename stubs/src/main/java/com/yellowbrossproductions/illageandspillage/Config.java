/*
 * Builds one ForgeConfigSpec whose static block defines two string-list entries and a boolean
 * entry; the spec comes from the right side of the pair that configure returns.
 */
package com.yellowbrossproductions.illageandspillage;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

/** Stand-in for the add-on's Config: the boss randomizer's options the mod reads (defaults, editable through the spec). */
public class Config {
    public static class CommonConfig {
        public static final ForgeConfigSpec.ConfigValue<List<? extends String>> bossrandomizer_bosstypes;
        public static final ForgeConfigSpec.ConfigValue<List<? extends String>> bossrandomizer_finalbosstypes;
        public static final ForgeConfigSpec.BooleanValue bossrandomizer_broadcastBossSpawn;
        public static final ForgeConfigSpec SPEC;

        static {
            ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
            // mutable lists: the raid shuffles the list it reads in place
            bossrandomizer_bosstypes = builder.comment("bosses the boss randomizer can become")
                    .defineList("bossrandomizer_bosstypes", new ArrayList<>(List.of("illageandspillage:magispeller")), o -> o instanceof String);
            bossrandomizer_finalbosstypes = builder.comment("bosses the boss randomizer can become in the final waves")
                    .defineList("bossrandomizer_finalbosstypes", new ArrayList<>(List.of("illageandspillage:magispeller")), o -> o instanceof String);
            bossrandomizer_broadcastBossSpawn = builder.comment("tell nearby players when a boss spawns")
                    .define("bossrandomizer_broadcastBossSpawn", true);
            SPEC = builder.configure(b -> b).getRight();
        }
    }
}
