package net.eldevia.magispelling.gui.menu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.eldevia.magispelling.Magispelling;
import net.eldevia.magispelling.data.Spell;
import net.eldevia.magispelling.gui.ModMenuTypes;
import net.eldevia.magispelling.item.MagiTotemItem;

/**
 * Server-side menu for spell selection.
 */
public class SpellSelectionMenu extends AbstractContainerMenu {
  public static final Component NAME = Component.m_237115_("magispelling.spellSelection.title");
  
  /**
   * Client constructor for {@link ModMenuTypes#SPELL_SELECTION}. Falls back to the offhand slot
   * when the selected hotbar item is not a Magispeller Totem.
   */
  public static SpellSelectionMenu create(int id, Inventory inventory) {
    int slot = inventory.f_35977_;
    ItemStack stack = inventory.m_8020_(slot);
    
    // Slot 40 is used whenever the stack in the first slot read is not a MagiTotemItem. It is not
    // checked here; the constructor only logs if it also holds no totem.
    if (!(stack.m_41720_() instanceof MagiTotemItem)) {
      slot = 40;
    }
    
    return new SpellSelectionMenu(id, inventory, slot);
  }
  
  public final Inventory inventory;
  public final ItemStack spellItem;
  public final int slot;
  
  /**
   * The stack is read once and kept, and setSelectedSpell writes its tag onto this kept stack.
   */
  public SpellSelectionMenu(int id, Inventory inventory, int slot) {
    super(ModMenuTypes.SPELL_SELECTION.get(), id);
    
    this.inventory = inventory;
    spellItem = inventory.m_8020_(slot);
    this.slot = slot;
    
    // This only warns, and the menu is still built; setSelectedSpell then refuses to write to such
    // an item.
    if (!(spellItem.m_41720_() instanceof MagiTotemItem)) {
      logWrongItem(spellItem);
    }
  }
  
  /**
   * There are no slots here, so there's no reason to shift click anything.
   */
  @Override
  public ItemStack m_7648_(Player player, int index) {
    return ItemStack.f_41583_;
  }
  
  /**
   * Whether the menu is still valid. If the player has died or is no longer holding a Magispeller
   * Totem, the container will close.
   */
  @Override
  public boolean m_6875_(Player player) {
    ItemStack currentItem = player.m_150109_().m_8020_(slot);
    
    // When this level flag is set, only aliveness is checked. Otherwise the kept stack must also
    // be a totem and still match what is in the slot now.
    if (player.m_9236_().f_46443_) {
      return player.m_6084_();
    }
    return player.m_6084_() && spellItem.m_41720_() instanceof MagiTotemItem && ItemStack.m_41728_(currentItem, spellItem);
  }
  
  /**
   * Select the spell by storing it in the totem's tag.
   */
  public void setSelectedSpell(Spell selected) {
    if (spellItem.m_41720_() instanceof MagiTotemItem) {
      // The spell name is stored as a string under "SelectedSpell".
      spellItem.m_41784_().m_128359_("SelectedSpell", selected.name.toString());
    } else {
      logWrongItem(spellItem);
    }
  }
  
  /**
   * Shared by the constructor and setSelectedSpell for the same wrong-item case.
   */
  public static void logWrongItem(ItemStack item) {
    Magispelling.LOGGER.warn("Item " + ForgeRegistries.ITEMS.getKey(item.m_41720_()) + " is not a Magispeller Totem");
  }
}
