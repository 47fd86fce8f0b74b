package net.minecraft.client.gui.components;

/** Stand-in for Minecraft's Renderable. */
public interface Renderable {
}
