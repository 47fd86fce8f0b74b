package net.minecraft.client.player;

/** Stand-in for Minecraft's AbstractClientPlayer. */
public abstract class AbstractClientPlayer extends net.minecraft.world.entity.player.Player {
}
