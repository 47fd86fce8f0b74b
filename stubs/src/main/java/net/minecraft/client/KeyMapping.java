package net.minecraft.client;

/** Stand-in for Minecraft's KeyMapping. */
public class KeyMapping {
}
