package net.minecraft.world.item.alchemy;

/** Stand-in for Minecraft's Potions. */
public class Potions {
}
