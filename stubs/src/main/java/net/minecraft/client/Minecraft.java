package net.minecraft.client;

/** Stand-in for Minecraft's Minecraft. */
public class Minecraft {
}
