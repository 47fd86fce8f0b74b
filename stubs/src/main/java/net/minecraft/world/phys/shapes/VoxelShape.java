package net.minecraft.world.phys.shapes;

/** Stand-in for Minecraft's VoxelShape. */
public class VoxelShape {
}
