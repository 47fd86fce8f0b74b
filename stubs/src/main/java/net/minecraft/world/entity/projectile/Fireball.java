package net.minecraft.world.entity.projectile;

/** Stand-in for Minecraft's Fireball. */
public abstract class Fireball extends AbstractHurtingProjectile {
}
