package net.minecraft.client.gui.screens;

/** Stand-in for Minecraft's Screen. */
public abstract class Screen extends net.minecraft.client.gui.components.events.AbstractContainerEventHandler implements net.minecraft.client.gui.components.Renderable {
}
