package net.minecraft.client.gui.components.events;

/** Stand-in for Minecraft's AbstractContainerEventHandler. */
public abstract class AbstractContainerEventHandler implements ContainerEventHandler {
}
