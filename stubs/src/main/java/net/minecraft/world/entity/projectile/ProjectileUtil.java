package net.minecraft.world.entity.projectile;

/** Stand-in for Minecraft's ProjectileUtil. */
public class ProjectileUtil {
}
