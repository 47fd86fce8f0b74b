package net.minecraft.util;

/** Stand-in for Minecraft's RandomSource. */
public interface RandomSource {
}
