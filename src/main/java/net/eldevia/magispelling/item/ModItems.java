/*
 * Declares the deferred item register for the "magispelling" namespace; the totem and helmet are
 * constructed through constructor references only when ITEMS is registered on an event bus.
 */
package net.eldevia.magispelling.item;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "magispelling");

    public static final RegistryObject<Item> MAGI_TOTEM = ITEMS.register("totem_of_magispelling", MagiTotemItem::new);
    public static final RegistryObject<Item> BIG_BRAIN = ITEMS.register("big_brain", BigBrainArmorItem::new);
}
