package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's Recipe: a data-pack recipe that matches a container's items and makes a result. */
public interface Recipe<C extends Container> {
    // matches
    boolean m_5818_(C container, Level level);

    // assemble
    ItemStack m_5874_(C container, RegistryAccess registries);

    // getResultItem
    ItemStack m_8043_(RegistryAccess registries);

    // getRemainingItems: what stays in each slot after crafting (nothing, for plain items)
    default NonNullList<ItemStack> m_7457_(C container) {
        return NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);
    }

    // getIngredients
    NonNullList<Ingredient> m_7527_();

    // getId
    ResourceLocation m_6423_();

    // getSerializer
    RecipeSerializer<?> m_7707_();

    // getGroup
    default String m_6076_() {
        return "";
    }
}
