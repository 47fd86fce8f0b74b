package net.minecraft.core.registries;

/** Stand-in for Minecraft's BuiltInRegistries. */
public class BuiltInRegistries {
}
