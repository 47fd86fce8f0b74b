package net.minecraft.client.renderer.texture;

/** Stand-in for Minecraft's OverlayTexture. */
public class OverlayTexture {
}
