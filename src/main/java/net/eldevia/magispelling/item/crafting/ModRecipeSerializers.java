/*
 * Declares the deferred recipe serializer register for the "magispelling" namespace, holding one
 * entry, "crafting_keep_totem", whose KeepTotemRecipe.Serializer is created by constructor
 * reference once SERIALIZERS is registered on an event bus.
 */
package net.eldevia.magispelling.item.crafting;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipeSerializers {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "magispelling");
    public static final RegistryObject<RecipeSerializer<KeepTotemRecipe>> CRAFTING_KEEP_TOTEM = SERIALIZERS.register("crafting_keep_totem", KeepTotemRecipe.Serializer::new);
}
