package net.minecraft.world.entity.projectile;

/** Stand-in for Minecraft's AbstractArrow. */
public abstract class AbstractArrow extends Projectile {
    public enum Pickup {
    }
}
