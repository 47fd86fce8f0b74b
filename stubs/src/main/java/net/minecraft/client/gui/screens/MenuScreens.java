package net.minecraft.client.gui.screens;

/** Stand-in for Minecraft's MenuScreens. */
public class MenuScreens {
}
