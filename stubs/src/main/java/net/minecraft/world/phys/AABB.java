package net.minecraft.world.phys;

/** Stand-in for Minecraft's AABB. */
public class AABB {
}
