package net.minecraft.world.entity.projectile;

/** Stand-in for Minecraft's ThrownPotion. */
public class ThrownPotion extends ThrowableItemProjectile {
}
