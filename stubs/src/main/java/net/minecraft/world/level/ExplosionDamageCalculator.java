package net.minecraft.world.level;

/** Stand-in for Minecraft's ExplosionDamageCalculator: decides block resistance to an explosion (blocks are never broken here). */
public class ExplosionDamageCalculator {
}
