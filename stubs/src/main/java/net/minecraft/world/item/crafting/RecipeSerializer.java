package net.minecraft.world.item.crafting;

/** Stand-in for Minecraft's RecipeSerializer. */
public interface RecipeSerializer<T> {
}
