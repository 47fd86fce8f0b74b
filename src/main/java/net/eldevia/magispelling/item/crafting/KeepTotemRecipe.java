/*
 * Turns a shapeless recipe into one whose leftovers keep the magi totems. The serializer reads and
 * writes exactly as the shapeless serializer does and rewraps each parsed recipe, so a recipe file
 * only needs this serializer's type to get the behaviour. The leftover method patches the list the
 * base class builds rather than building its own.
 */
package net.eldevia.magispelling.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.eldevia.magispelling.item.MagiTotemItem;

/**
 * A shapeless crafting recipe that gives back every magi totem used in it, tag and all, instead of
 * using it up. Its JSON is that of a shapeless recipe.
 */
public class KeepTotemRecipe extends ShapelessRecipe {

    public KeepTotemRecipe(ResourceLocation id, String group, CraftingBookCategory category, ItemStack result, NonNullList<Ingredient> ingredients) {
        super(id, group, category, result, ingredients);
    }

    @Override
    public NonNullList<ItemStack> m_7457_(CraftingContainer container) {
        // The base list has one entry per container slot, so index i means the same slot in both
        // this list and the container.
        NonNullList<ItemStack> remaining = super.m_7457_(container);
        for (int i = 0; i < remaining.size(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41720_() instanceof MagiTotemItem) {
                // Overwrites whatever the base placed in that slot with the slot's own stack at a
                // count of one.
                remaining.set(i, stack.m_255036_(1));
            }
        }
        return remaining;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        // Synced recipes are rebuilt with this serializer, so it must be the keep-totem one for
        // the other side to get this class back.
        return ModRecipeSerializers.CRAFTING_KEEP_TOTEM.get();
    }

    /**
     * Reads and writes through the shapeless serializer and rebuilds the result as a keep-totem
     * recipe.
     */
    public static class Serializer implements RecipeSerializer<KeepTotemRecipe> {

        /**
         * Copies the id, group, category, result and ingredients, the same five values the
         * constructor takes.
         */
        private static KeepTotemRecipe of(ShapelessRecipe recipe) {
            return new KeepTotemRecipe(recipe.m_6423_(), recipe.m_6076_(), recipe.m_245232_(), recipe.m_8043_(null), recipe.m_7527_());
        }

        @Override
        public KeepTotemRecipe m_6729_(ResourceLocation id, JsonObject json) {
            return of(RecipeSerializer.f_44077_.m_6729_(id, json));
        }

        @Override
        public KeepTotemRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            return of(RecipeSerializer.f_44077_.m_8005_(id, buf));
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, KeepTotemRecipe recipe) {
            // A KeepTotemRecipe is a ShapelessRecipe, so the shapeless writer accepts it, and the
            // read method above decodes the same bytes. This keeps both ends of the wire in step.
            RecipeSerializer.f_44077_.m_6178_(buf, recipe);
        }
    }
}
