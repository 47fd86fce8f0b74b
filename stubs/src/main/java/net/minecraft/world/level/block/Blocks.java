package net.minecraft.world.level.block;

/** Stand-in for Minecraft's Blocks. */
public class Blocks {
}
