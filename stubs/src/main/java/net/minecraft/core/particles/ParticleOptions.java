package net.minecraft.core.particles;

/** Stand-in for Minecraft's ParticleOptions: what a particle is, as passed to addParticle. */
public interface ParticleOptions {
    // getType
    ParticleType<?> m_6012_();
}
