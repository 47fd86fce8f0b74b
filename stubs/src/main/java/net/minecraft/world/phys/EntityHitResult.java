package net.minecraft.world.phys;

/** Stand-in for Minecraft's EntityHitResult. */
public class EntityHitResult extends HitResult {
}
