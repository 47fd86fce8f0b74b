package net.minecraft.client.gui.components.events;

/** Stand-in for Minecraft's ContainerEventHandler. */
public interface ContainerEventHandler extends GuiEventListener {
}
