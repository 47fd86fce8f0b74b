package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.crafting.RecipeSerializer;

/** Stand-in for Forge's ForgeRegistries: the game's registries (the same maps as BuiltInRegistries). */
public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(BuiltInRegistries.f_257033_);
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>(BuiltInRegistries.f_256780_);
    /**
     * Wraps a new, separate registry instead of the game's menu type registry, which Forge's
     * MENU_TYPES uses.
     */
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = new ForgeRegistry<>(new Registry<>());
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = new ForgeRegistry<>(BuiltInRegistries.f_256769_);
    public static final IForgeRegistry<Potion> POTIONS = new ForgeRegistry<>(BuiltInRegistries.f_256980_);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>(BuiltInRegistries.f_256894_);
}
