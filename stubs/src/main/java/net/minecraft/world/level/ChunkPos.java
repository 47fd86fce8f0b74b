package net.minecraft.world.level;

/** Stand-in for Minecraft's ChunkPos. */
public class ChunkPos {
}
