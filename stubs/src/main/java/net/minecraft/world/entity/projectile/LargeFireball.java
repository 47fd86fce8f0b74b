package net.minecraft.world.entity.projectile;

/** Stand-in for Minecraft's LargeFireball. */
public class LargeFireball extends Fireball {
}
