package net.minecraft.world.entity.projectile;

/** Stand-in for Minecraft's EvokerFangs. */
public class EvokerFangs extends net.minecraft.world.entity.Entity {
}
