/*
 * Registers the mod's menu types under the "magispelling" namespace through a deferred register.
 * The spell selection type builds its menus with SpellSelectionMenu.create, which uses the
 * selected hotbar slot, or the offhand slot when that slot holds no totem.
 */
package net.eldevia.magispelling.gui;

import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.eldevia.magispelling.gui.menu.SpellSelectionMenu;

public class ModMenuTypes {
  public static final DeferredRegister<MenuType<?>> MENU_TYPES = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "magispelling");
  
  public static final RegistryObject<MenuType<SpellSelectionMenu>> SPELL_SELECTION = MENU_TYPES.register("spell_selection", () -> new MenuType<>(SpellSelectionMenu::create, FeatureFlags.f_244377_));
}
