package net.minecraft.world.entity;

/** Stand-in for Minecraft's PathfinderMob. */
public abstract class PathfinderMob extends Mob {
}
