package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;

/** Stand-in for Minecraft's ParticleEngine: records the particle emitters it is asked to start into {@link #log}. */
public class ParticleEngine {
    public final List<String> log = new ArrayList<>();

    // createTrackingEmitter
    public void m_107332_(Entity entity, ParticleOptions particle, int lifetime) {
        log.add(particle + " emitter on " + entity.getClass().getSimpleName() + " #" + entity.m_19879_() + " for " + lifetime + " ticks");
    }
}
