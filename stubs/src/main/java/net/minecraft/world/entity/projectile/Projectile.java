package net.minecraft.world.entity.projectile;

/** Stand-in for Minecraft's Projectile. */
public abstract class Projectile extends net.minecraft.world.entity.Entity {
}
