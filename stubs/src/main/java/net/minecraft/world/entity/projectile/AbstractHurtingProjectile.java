package net.minecraft.world.entity.projectile;

/** Stand-in for Minecraft's AbstractHurtingProjectile. */
public abstract class AbstractHurtingProjectile extends Projectile {
}
