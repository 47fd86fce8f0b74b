/*
 * Client screen for a SpellSelectionMenu. It draws a 144 by 131 panel centred in the window,
 * places the SpellSelectionList on it, and routes drags and the focus query to that list. Picking
 * a spell sends a PlayerSelectSpellMessage to the server and also writes the choice into the
 * menu's totem stack, which the list reads back to draw the highlight. The list object lasts as
 * long as the screen.
 */
package net.eldevia.magispelling.gui.screen;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.eldevia.magispelling.client.keys.ModKeybinds;
import net.eldevia.magispelling.data.Spell;
import net.eldevia.magispelling.gui.menu.SpellSelectionMenu;
import net.eldevia.magispelling.network.Messages;
import net.eldevia.magispelling.network.PlayerSelectSpellMessage;

public class SpellSelectionScreen extends AbstractContainerScreen<SpellSelectionMenu> {
  public static final ResourceLocation TEXTURE = new ResourceLocation("magispelling", "textures/gui/spell_selection.png");
  
  protected final Player player;
  protected final SpellSelectionList spellList;
  
  public SpellSelectionScreen(SpellSelectionMenu menu, Inventory inventory, Component name) {
    super(menu, inventory, name);
    
    // The inventory's player, named in each PlayerSelectSpellMessage.
    this.player = inventory.f_35978_;
    
    // The panel size matches the texture region drawn in m_7286_; the row images begin just below
    // it, at v=131.
    f_97727_ = 131; //Size
    f_97726_ = 144;
    
    // The list is built once here; every run of m_7856_, which follows a clearing of the
    // widgets (as on a resize), adds it again.
    spellList = new SpellSelectionList(this);
  }
  
  @Override
  protected void m_7856_() {
    super.m_7856_();
    
    m_142416_(spellList);
  }
  
  //Starting position in the center of the screen
  public int getStartX() {
    // Integer centring: a 400 px wide window gives (400-144)/2 = 128.
    return (f_96543_ - f_97726_) / 2;
  }
  
  public int getStartY() {
    return (f_96544_ - f_97727_) / 2;
  }
  
  @Override
  public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    // Order: backdrop, panel texture, colour reset, list position update, list, then the title on
    // top at 8,6 inside the panel.
    m_280273_(graphics);
    m_7286_(graphics, partialTick, mouseX, mouseY);
    
    graphics.m_280246_(1F, 1F, 1F, 1F);
    // Refreshed every frame, so the list follows the panel when the window size changes.
    spellList.updatePos(getStartX(), getStartY());
    spellList.m_88315_(graphics, mouseX, mouseY, partialTick);
    
    graphics.m_280614_(f_96547_, SpellSelectionMenu.NAME, getStartX() + 8, getStartY() + 6, 0x404040, false);
  }
  
  @Override
  protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
    graphics.m_280218_(TEXTURE, getStartX(), getStartY(), 0, 0, f_97726_, f_97727_);
  }
  
  public static void prepareTexture() {
    // Sets global render state: the shader, a white full-alpha colour, and TEXTURE on texture unit
    // 0.
    RenderSystem.setShader(GameRenderer::m_172817_);
    RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
    RenderSystem.setShaderTexture(0, TEXTURE);
  }
  
  public Font getFont() {
    return f_96547_;
  }
  
  @Override
  public boolean m_7933_(int key, int scanCode, int modifiers) {
    boolean handled = super.m_7933_(key, scanCode, modifiers);
    InputConstants.Key inputKey = InputConstants.m_84827_(key, scanCode);
    
    // The keybind is checked only when super leaves the key unhandled; a match calls m_7379_ and
    // consumes the key.
    if (!handled && ModKeybinds.KEY_SELECT_SPELL.isActiveAndMatches(inputKey)) {
      m_7379_();
      return true;
    }
    return handled;
  }
  
  @Override
  public boolean m_7979_(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
    // The list gets drags first, so a scrollbar drag it handles is not also passed to super.
    if (spellList.m_7979_(mouseX, mouseY, button, deltaX, deltaY)) {
      return true;
    }
    return super.m_7979_(mouseX, mouseY, button, deltaX, deltaY);
  }
  
  @Override
  public GuiEventListener m_7222_() {
    // Always returns spellList, whatever other widgets the screen holds.
    return spellList;
  }
  
  protected void selectSpell(Spell spell) {
    // The server is told first. The local menu stack is updated too, so the list's next draw
    // highlights the new spell.
    Messages.sendToServer(new PlayerSelectSpellMessage(player, spell));
    m_6262_().setSelectedSpell(spell);
  }
}
