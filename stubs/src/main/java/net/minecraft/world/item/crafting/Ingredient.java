package net.minecraft.world.item.crafting;

/** Stand-in for Minecraft's Ingredient. */
public final class Ingredient {
}
