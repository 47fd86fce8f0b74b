package net.minecraft.world.flag;

/** Stand-in for Minecraft's FeatureFlagSet: the set of game features something needs (always the vanilla set here). */
public final class FeatureFlagSet {
}
