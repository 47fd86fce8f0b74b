package net.minecraft.core.particles;

import net.minecraft.core.registries.BuiltInRegistries;

/** Stand-in for Minecraft's SimpleParticleType: a particle kind with no options, its own ParticleOptions. */
public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    @Override
    public SimpleParticleType m_6012_() {
        return this;
    }

    @Override
    public String toString() {
        return String.valueOf(BuiltInRegistries.f_257034_.m_7981_(this));
    }
}
