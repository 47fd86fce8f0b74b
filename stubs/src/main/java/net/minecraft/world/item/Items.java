/*
 * Only the items the mod touches are here, each a plain Item except the bow, while Minecraft gives
 * the crossbow, potions, spawn eggs, TNT and chest their own item classes.
 */
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's Items: the vanilla items the game and the mod use, registered by id. */
public final class Items {
    // AIR
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    // TNT
    public static final Item f_41996_ = register("tnt", new Item(new Item.Properties()));
    // CHEST
    public static final Item f_42009_ = register("chest", new Item(new Item.Properties()));
    // IRON_AXE
    public static final Item f_42386_ = register("iron_axe", new Item(new Item.Properties().m_41503_(250)));
    // BOW
    public static final Item f_42411_ = register("bow", new BowItem(new Item.Properties().m_41503_(384)));
    // ARROW
    public static final Item f_42412_ = register("arrow", new Item(new Item.Properties()));
    // SADDLE
    public static final Item f_42450_ = register("saddle", new Item(new Item.Properties()));
    // LAPIS_LAZULI
    public static final Item f_42534_ = register("lapis_lazuli", new Item(new Item.Properties()));
    // EVOKER_SPAWN_EGG
    public static final Item f_42562_ = register("evoker_spawn_egg", new Item(new Item.Properties()));
    // POTION
    public static final Item f_42589_ = register("potion", new Item(new Item.Properties()));
    // VEX_SPAWN_EGG
    public static final Item f_42600_ = register("vex_spawn_egg", new Item(new Item.Properties()));
    // EXPERIENCE_BOTTLE
    public static final Item f_42612_ = register("experience_bottle", new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    // FIRE_CHARGE
    public static final Item f_42613_ = register("fire_charge", new Item(new Item.Properties()));
    // ENCHANTED_BOOK
    public static final Item f_42690_ = register("enchanted_book", new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    // CROSSBOW
    public static final Item f_42717_ = register("crossbow", new Item(new Item.Properties().m_41503_(465)));
    // SPLASH_POTION
    public static final Item f_42736_ = register("splash_potion", new Item(new Item.Properties()));
    // TOTEM_OF_UNDYING
    public static final Item f_42747_ = register("totem_of_undying", new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));

    private Items() {
    }

    private static Item register(String name, Item item) {
        return BuiltInRegistries.f_257033_.register(new ResourceLocation(name), item);
    }
}
