package net.minecraft.world.flag;

/** Stand-in for Minecraft's FeatureFlags. */
public class FeatureFlags {
}
