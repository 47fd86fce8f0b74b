package net.minecraft.world.entity.projectile;

/** Stand-in for Minecraft's Arrow. */
public class Arrow extends AbstractArrow {
}
