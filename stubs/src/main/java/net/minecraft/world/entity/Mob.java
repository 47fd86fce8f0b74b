package net.minecraft.world.entity;

/** Stand-in for Minecraft's Mob. */
public abstract class Mob extends LivingEntity {
}
