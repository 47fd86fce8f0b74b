package net.minecraft.world.item;

/** Stand-in for Minecraft's Items. */
public class Items {
}
