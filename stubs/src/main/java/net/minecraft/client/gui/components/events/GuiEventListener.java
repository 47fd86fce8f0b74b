package net.minecraft.client.gui.components.events;

/** Stand-in for Minecraft's GuiEventListener. */
public interface GuiEventListener {
}
