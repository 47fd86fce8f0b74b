package net.minecraft.core.particles;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's ParticleTypes: the vanilla particle kinds the mod spawns, registered by id. */
public final class ParticleTypes {
    // FLAME
    public static final SimpleParticleType f_123744_ = register("flame");
    // HAPPY_VILLAGER
    public static final SimpleParticleType f_123748_ = register("happy_villager");
    // HEART
    public static final SimpleParticleType f_123750_ = register("heart");
    // LARGE_SMOKE
    public static final SimpleParticleType f_123755_ = register("large_smoke");
    // POOF
    public static final SimpleParticleType f_123759_ = register("poof");
    // SWEEP_ATTACK
    public static final SimpleParticleType f_123766_ = register("sweep_attack");
    // TOTEM_OF_UNDYING
    public static final SimpleParticleType f_123767_ = register("totem_of_undying");
    // CAMPFIRE_COSY_SMOKE
    public static final SimpleParticleType f_123777_ = register("campfire_cosy_smoke");
    // ANGRY_VILLAGER
    public static final SimpleParticleType f_123792_ = register("angry_villager");
    // CRIT
    public static final SimpleParticleType f_123797_ = register("crit");
    // ENTITY_EFFECT
    public static final SimpleParticleType f_123811_ = register("entity_effect");
    // EXPLOSION_EMITTER
    public static final SimpleParticleType f_123812_ = register("explosion_emitter");
    // EXPLOSION
    public static final SimpleParticleType f_123813_ = register("explosion");
    // ELECTRIC_SPARK
    public static final SimpleParticleType f_175830_ = register("electric_spark");

    private ParticleTypes() {
    }

    private static SimpleParticleType register(String name) {
        // Each kind is made without the override-limiter flag that the game sets on some kinds,
        // such as explosion_emitter, so no kind here carries it.
        return BuiltInRegistries.f_257034_.register(new ResourceLocation(name), new SimpleParticleType());
    }
}
