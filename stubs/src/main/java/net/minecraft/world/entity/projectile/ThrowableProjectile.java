package net.minecraft.world.entity.projectile;

/** Stand-in for Minecraft's ThrowableProjectile. */
public abstract class ThrowableProjectile extends Projectile {
}
