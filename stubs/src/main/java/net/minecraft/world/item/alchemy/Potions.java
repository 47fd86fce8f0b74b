/*
 * Registers the vanilla potions by id in the potion registry, each with its effects, durations in
 * ticks and amplifiers.
 */
package net.minecraft.world.item.alchemy;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

/** Stand-in for Minecraft's Potions: the vanilla potions (any of which a config can name), registered by id. */
public final class Potions {
    // HEALING
    public static final Potion f_43623_ = register("healing", MobEffects.f_19601_, 1, 0);

    static {
        for (String name : new String[] {"empty", "water", "mundane", "thick", "awkward"}) {
            BuiltInRegistries.f_256980_.register(new ResourceLocation(name), new Potion());
        }
        // Only healing is kept in a field here, unlike Minecraft's Potions, where each potion is a
        // public static field; the rest can be found only through the registry.
        register("strong_healing", MobEffects.f_19601_, 1, 1);
        register("harming", MobEffects.f_19602_, 1, 0);
        register("strong_harming", MobEffects.f_19602_, 1, 1);
        register("night_vision", MobEffects.f_19611_, 3600, 0);
        register("long_night_vision", MobEffects.f_19611_, 9600, 0);
        register("invisibility", MobEffects.f_19609_, 3600, 0);
        register("long_invisibility", MobEffects.f_19609_, 9600, 0);
        register("leaping", MobEffects.f_19603_, 3600, 0);
        register("long_leaping", MobEffects.f_19603_, 9600, 0);
        register("strong_leaping", MobEffects.f_19603_, 1800, 1);
        register("fire_resistance", MobEffects.f_19607_, 3600, 0);
        register("long_fire_resistance", MobEffects.f_19607_, 9600, 0);
        register("swiftness", MobEffects.f_19596_, 3600, 0);
        register("long_swiftness", MobEffects.f_19596_, 9600, 0);
        register("strong_swiftness", MobEffects.f_19596_, 1800, 1);
        register("slowness", MobEffects.f_19597_, 1800, 0);
        register("long_slowness", MobEffects.f_19597_, 4800, 0);
        register("strong_slowness", MobEffects.f_19597_, 400, 3);
        turtleMaster("turtle_master", 400, 3, 2);
        turtleMaster("long_turtle_master", 800, 3, 2);
        turtleMaster("strong_turtle_master", 400, 5, 3);
        register("water_breathing", MobEffects.f_19608_, 3600, 0);
        register("long_water_breathing", MobEffects.f_19608_, 9600, 0);
        register("poison", MobEffects.f_19614_, 900, 0);
        register("long_poison", MobEffects.f_19614_, 1800, 0);
        register("strong_poison", MobEffects.f_19614_, 432, 1);
        register("regeneration", MobEffects.f_19605_, 900, 0);
        register("long_regeneration", MobEffects.f_19605_, 1800, 0);
        register("strong_regeneration", MobEffects.f_19605_, 450, 1);
        register("strength", MobEffects.f_19600_, 3600, 0);
        register("long_strength", MobEffects.f_19600_, 9600, 0);
        register("strong_strength", MobEffects.f_19600_, 1800, 1);
        register("weakness", MobEffects.f_19613_, 1800, 0);
        register("long_weakness", MobEffects.f_19613_, 4800, 0);
        register("luck", MobEffects.f_19621_, 6000, 0);
        register("slow_falling", MobEffects.f_19591_, 1800, 0);
        register("long_slow_falling", MobEffects.f_19591_, 4800, 0);
    }

    private Potions() {
    }

    private static Potion register(String name, MobEffect effect, int duration, int amplifier) {
        return BuiltInRegistries.f_256980_.register(new ResourceLocation(name), new Potion(new MobEffectInstance(effect, duration, amplifier)));
    }

    private static void turtleMaster(String name, int duration, int slowness, int resistance) {
        BuiltInRegistries.f_256980_.register(new ResourceLocation(name), new Potion(
                new MobEffectInstance(MobEffects.f_19597_, duration, slowness), new MobEffectInstance(MobEffects.f_19606_, duration, resistance)));
    }
}
