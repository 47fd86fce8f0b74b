package net.minecraft.world.item.alchemy;

/** Stand-in for Minecraft's Potion. */
public class Potion {
}
