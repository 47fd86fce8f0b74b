package net.minecraft.world.entity.projectile;

/** Stand-in for Minecraft's ThrowableItemProjectile. */
public abstract class ThrowableItemProjectile extends ThrowableProjectile {
}
