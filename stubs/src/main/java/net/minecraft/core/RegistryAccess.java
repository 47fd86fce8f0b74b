package net.minecraft.core;

/** Stand-in for Minecraft's RegistryAccess: access to the world's registries, passed to recipe results (unused here). */
public interface RegistryAccess {
}
