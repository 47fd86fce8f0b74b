package net.minecraft.world.entity;

/** Stand-in for Minecraft's PlayerRideable: marks entities a player may ride. */
public interface PlayerRideable {
}
