package net.minecraft.client.gui.screens;

/** Stand-in for Minecraft's Overlay: a loading overlay over everything (never shown here). */
public abstract class Overlay {
}
