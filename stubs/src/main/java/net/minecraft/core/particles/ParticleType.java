package net.minecraft.core.particles;

/** Stand-in for Minecraft's ParticleType: a kind of particle, registered by id in BuiltInRegistries. */
public abstract class ParticleType<T extends ParticleOptions> {
}
