package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's RecipeSerializer: reads a recipe type from data-pack json and moves it over the network. */
public interface RecipeSerializer<T extends Recipe<?>> {
    // SHAPELESS_RECIPE
    RecipeSerializer<ShapelessRecipe> f_44077_ = BuiltInRegistries.f_256769_.register(new ResourceLocation("crafting_shapeless"), new ShapelessRecipe.Serializer());

    // fromJson
    T m_6729_(ResourceLocation id, JsonObject json);

    // fromNetwork
    T m_8005_(ResourceLocation id, FriendlyByteBuf buf);

    // toNetwork
    void m_6178_(FriendlyByteBuf buf, T recipe);
}
