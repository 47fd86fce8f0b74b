package net.minecraft.world.entity;

/** Stand-in for Minecraft's PlayerRideable. */
public interface PlayerRideable {
}
