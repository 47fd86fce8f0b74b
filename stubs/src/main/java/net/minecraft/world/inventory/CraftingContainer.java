package net.minecraft.world.inventory;

import net.minecraft.world.Container;

/** Stand-in for Minecraft's CraftingContainer: the slots of a crafting grid, row by row. */
public interface CraftingContainer extends Container {
}
