/*
 * Builds two Forge config specs, one client and one common, each paired with a holder object whose
 * public fields read the live values. The static block passes each holder's constructor to
 * Builder.configure. That constructor defines entries on the builder in field order, and configure
 * then builds the spec. Magispelling registers clientSpec and commonSpec. Its config events
 * compare specs against commonSpec by identity and rebuild the potions spell effects from
 * POTIONS_SPELL_EFFECTS.
 */
package net.eldevia.magispelling;

import java.util.List;

import net.minecraft.ResourceLocationException;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class Config {
    /**
     * Package-private so Magispelling, in the same package, can register the specs, while other
     * code reads only CLIENT and COMMON.
     */
    static final ForgeConfigSpec clientSpec;
    public static final ClientConfig CLIENT;
    static final ForgeConfigSpec commonSpec;
    public static final CommonConfig COMMON;

    static {
        // configure runs the ClientConfig constructor on the builder before building, so every
        // define must be done inside that constructor to become part of clientSpec.
        final Pair<ClientConfig, ForgeConfigSpec> clientSpecPair = new ForgeConfigSpec.Builder().configure(ClientConfig::new);
        clientSpec = clientSpecPair.getRight();
        CLIENT = clientSpecPair.getLeft();
        final Pair<CommonConfig, ForgeConfigSpec> commonSpecPair = new ForgeConfigSpec.Builder().configure(CommonConfig::new);
        commonSpec = commonSpecPair.getRight();
        COMMON = commonSpecPair.getLeft();
    }

    public static class ClientConfig {
        /**
         * The only client-side setting, read through Config.CLIENT.
         */
        public final ForgeConfigSpec.BooleanValue TOTEM_TELEPORT_TO_SPAWN;

        public ClientConfig(ForgeConfigSpec.Builder builder) {
            TOTEM_TELEPORT_TO_SPAWN = builder.comment("should the totem teleport the user back to respawn point on activation")
                    .define("totem-teleport-to-spawn", false);
        }
    }

    public static class CommonConfig {
        public final ForgeConfigSpec.BooleanValue STRONGER_MAGISPELLER;
        public final ForgeConfigSpec.BooleanValue BOSS_RANDOMIZER_TWEAK;
        public final ForgeConfigSpec.BooleanValue MAGISPELLER_DANCE;
        public final ForgeConfigSpec.DoubleValue SPELL_COOLDOWN_MULTIPLIER;
        public final ForgeConfigSpec.DoubleValue BIG_BRAIN_XP_MULTIPLIER;
        public final ForgeConfigSpec.DoubleValue FIREBALL_EXPLOSION_MULTIPLIER;
        public final ForgeConfigSpec.IntValue SUMMON_VEX_AMOUNT;
        public final ForgeConfigSpec.DoubleValue FANGRUN_RANGE_MULTIPLIER;
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> POTIONS_SPELL_EFFECTS;
        public final ForgeConfigSpec.IntValue CRASHAGER_LIFETIME;
        public final ForgeConfigSpec.IntValue DISPENSER_LIMIT;
        public final ForgeConfigSpec.IntValue ILLASHOOTER_LIMIT;
        public final ForgeConfigSpec.DoubleValue KABOOMER_EXPLOSION_MULTIPLIER;

        /**
         * Each entry's key and comment lines are written to the common config file in the order
         * they are defined here.
         */
        public CommonConfig(ForgeConfigSpec.Builder builder) {
            STRONGER_MAGISPELLER = builder.comment("makes magispeller stronger to balance out the totem's power")
                    .define("stronger-magispeller", true);
            BOSS_RANDOMIZER_TWEAK = builder.comment("modifies the boss randomizer mechanic", "disable if facing compat issue")
                    .define("boss-randomizer-tweak", true);
            MAGISPELLER_DANCE = builder.comment("make magispeller do silly dances when winning a raid")
                    .define("magispeller-dance", false);
            // Ranges given to defineInRange are inclusive. Float literals widen to double, so 0 to
            // 20 allows values such as 0.5 or 20.0.
            SPELL_COOLDOWN_MULTIPLIER = builder.comment("setting to 0 will remove cooldown")
                    .defineInRange("spell-cooldown-multiplier", 1f, 0f, 20f);
            BIG_BRAIN_XP_MULTIPLIER = builder.comment("the value used to modify xp amount when wearing the big brain")
                    .defineInRange("big-brain-xp-multiplier", 2f, 1f, 20f);
            FIREBALL_EXPLOSION_MULTIPLIER = builder.comment("setting to 0 will disable the usage of fireball spell", "this option affect fireballs not owned by players")
                    .defineInRange("fireball-explosion-multiplier", 1f, 0f, 20f);
            SUMMON_VEX_AMOUNT = builder.comment("setting to 0 will disable the usage of vexes spell")
                    .defineInRange("summon-vex-amount", 5, 0, 20);
            FANGRUN_RANGE_MULTIPLIER = builder.comment("setting to 0 will disable the usage of fangrun spell")
                    .defineInRange("fangrun-range-multiplier", 1F, 0F, 20F);
            POTIONS_SPELL_EFFECTS = builder.comment("list of effects to be applied when using potions spell", "leaving empty will disable the usage of potions spell")
                    .defineList("potion-spell-effects", List.of("minecraft:strong_slowness"), o -> {
                        // Accepts a String only if the ResourceLocation constructor accepts it.
                        // "minecraft:strong_slowness" passes, while an id with uppercase letters
                        // makes the constructor throw and is rejected. Whether the id names a
                        // registered potion is not checked here; Magispelling skips unregistered
                        // ids when it loads the list.
                        if (o instanceof String s) {
                            try {
                                new ResourceLocation(s);
                                return true;
                            } catch (ResourceLocationException e) {
                                return false;
                            }
                        }

                        // Elements that are not Strings, such as numbers in the file, are
                        // rejected.
                        return false;
                    });
            // The range is 0 to 1200 ticks. The default of 120 ticks is 6 seconds at the standard
            // 20 ticks per second.
            CRASHAGER_LIFETIME = builder.comment("time in ticks before the crashager explodes", "setting to 0 will disable the usage of crashager spell")
                    .defineInRange("crashager-lifetime", 120, 0, 1200);
            DISPENSER_LIMIT = builder.comment("max amount of summoned dispensers per player", "setting to 0 will disable the usage of dispenser spell")
                    .defineInRange("dispenser-limit", 3, 0, 20);
            // Unlike the other limits, the minimum here is 1, so this value cannot be set to 0.
            ILLASHOOTER_LIMIT = builder.comment("max amount of illashooters per dispenser")
                    .defineInRange("illashooter-limit", 5, 1, 20);
            KABOOMER_EXPLOSION_MULTIPLIER = builder.comment("setting to 0 will disable the usage of kaboomer spell")
                    .defineInRange("kaboomer-explosion-multiplier", 1F, 0F, 20F);
        }
    }
}
