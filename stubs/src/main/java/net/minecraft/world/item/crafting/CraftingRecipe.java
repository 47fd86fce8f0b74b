package net.minecraft.world.item.crafting;

import net.minecraft.world.inventory.CraftingContainer;

/** Stand-in for Minecraft's CraftingRecipe: a recipe made on a crafting grid, shown in a recipe book category. */
public interface CraftingRecipe extends Recipe<CraftingContainer> {
    // category
    CraftingBookCategory m_245232_();
}
