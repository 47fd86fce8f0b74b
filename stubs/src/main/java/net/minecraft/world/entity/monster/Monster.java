package net.minecraft.world.entity.monster;

/** Stand-in for Minecraft's Monster. */
public abstract class Monster extends net.minecraft.world.entity.PathfinderMob {
}
