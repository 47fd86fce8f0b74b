package net.minecraft.core.particles;

/** Stand-in for Minecraft's ParticleTypes. */
public class ParticleTypes {
}
