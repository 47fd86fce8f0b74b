package net.minecraft.client.renderer;

/** Stand-in for Minecraft's GameRenderer. */
public class GameRenderer {
}
