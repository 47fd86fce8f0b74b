package net.minecraft.world.level;

import net.minecraft.world.item.Item;

/** Stand-in for Minecraft's ItemLike: anything a stack can be made of (an item, or a block by its item). */
public interface ItemLike {
    // asItem
    Item m_5456_();
}
