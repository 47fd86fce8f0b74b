package net.minecraft.client.renderer;

/** Stand-in for Minecraft's RenderType. */
public class RenderType {
}
