/*
 * Draws a scrollable column with one row per Spell value inside the selection screen, and turns
 * mouse and key input into scrolling and spell selection. The list keeps a pixel scroll offset
 * clamped to 0..getMaxScroll(). Every row position, hit test and scrollbar thumb position comes
 * from that offset and from the origin set by updatePos. Each SpellEntry asks the list which row
 * is under the mouse, and a press on a row calls back into SpellSelectionScreen.selectSpell. The
 * highlighted row is read again from the menu's totem on every draw.
 */
package net.eldevia.magispelling.gui.screen;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.AbstractContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.eldevia.magispelling.data.Spell;
import net.eldevia.magispelling.item.MagiTotemItem;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.glfw.GLFW;

public class SpellSelectionList extends AbstractContainerEventHandler implements Renderable, NarratableEntry {
  //Graphics/gui constants
  public static final int HEIGHT = 105, WIDTH = 128, ROW_HEIGHT = 21, ROW_WIDTH = 110;
  public static final int ROW_START_X = 8, ROW_START_Y = 18;
  /**
   * ROW_WIDTH 110, plus the 6 px gap, plus SCROLLBAR_WIDTH 12, adds up to WIDTH 128, so the
   * scrollbar column ends at the list's right edge. HEIGHT 105 shows exactly five 21 px rows.
   */
  public static final int SPACE_UNTIL_SCROLLBAR = 6, SCROLLBAR_HEIGHT = 15, SCROLLBAR_WIDTH = 12;
  
  protected final SpellSelectionScreen screen;
  
  //Logic
  protected final List<SpellEntry> entries = new ArrayList<>();
  /**
   * Top-left corner of the list area in screen pixels; the screen resets it through updatePos
   * before every draw.
   */
  protected int startPosX, startPosY;
  /**
   * True only after a button 0 press inside the scrollbar column; drags move the thumb only while
   * it is set.
   */
  protected boolean scrolling;
  /**
   * Content offset in pixels, always passed through the clamp in setScrollAmount.
   */
  protected double scrollAmount;
  
  public SpellSelectionList(SpellSelectionScreen screen) {
    this.screen = screen;
    
    startPosX = screen.getStartX() + ROW_START_X;
    startPosY = screen.getStartY() + ROW_START_Y;
    
    // One entry per Spell value, in enum order; an entry's index is its row number in hit tests
    // and positions.
    for (Spell spell : Spell.values()) {
      entries.add(new SpellEntry(this, spell));
    }
    
    // Scrolls so the totem's selected spell becomes the top row, clamped at the end: with 8
    // spells, the 8th asks for 147 but gets 63. If no entry matches, the offset stays 0.
    Spell selected = MagiTotemItem.getSelectedSpell(this.screen.m_6262_().spellItem);
    
    for (SpellEntry entry : entries) {
      if (entry.spell == selected) {
        moveScrollTo(entry);
        break;
      }
    }
  }
  
  @Override
  public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    // This call and the matching one after the scrollbar bracket the list and scrollbar drawing
    // with the list's rectangle; the hovered spell's info is drawn after the bracket.
    graphics.m_280588_(startPosX, startPosY, startPosX + WIDTH, startPosY + HEIGHT);
    renderList(graphics, mouseX, mouseY);
    renderScrollbar(graphics);
    graphics.m_280618_();
    
    SpellEntry entry = getEntryAtPos(mouseX, mouseY);
    
    if (entry != null) {
      renderSpellInfo(graphics, entry.spell, mouseX, mouseY);
    }
  }
  
  protected void renderList(GuiGraphics graphics, double mouseX, double mouseY) {
    int maxY = (startPosY + HEIGHT);
    
    for (int index = 0; index < entries.size(); index++) {
      int top = getRowTop(index);
      int bottom = getRowBottom(index);
      
      // Only rows overlapping the window are drawn: a row whose bottom lies exactly on startPosY
      // passes, and one whose top reaches startPosY+HEIGHT does not.
      if (bottom >= startPosY && top < maxY) {
        SpellEntry entry = entries.get(index);
        // Read per row from the menu's item, so a choice stored by selectSpell shows on the next
        // frame.
        Spell selected = MagiTotemItem.getSelectedSpell(screen.m_6262_().spellItem);
        entry.render(graphics, startPosX, top, mouseX, mouseY, selected);
      }
    }
  }
  
  protected void renderScrollbar(GuiGraphics graphics) {
    // The thumb is cut from the texture at u=144, just right of the 144-wide panel image.
    graphics.m_280218_(SpellSelectionScreen.TEXTURE, getScrollbarPosition(), getScrollbarRenderPos(), 144, 0, SCROLLBAR_WIDTH, SCROLLBAR_HEIGHT);
  }
  
  protected void renderSpellInfo(GuiGraphics graphics, Spell spell, int x, int y) {
    graphics.m_280677_(screen.getFont(), spell.data.getInfo(screen.m_6262_().inventory.f_35978_), Optional.empty(), x, y);
  }
  
  public void updatePos(int x, int y) {
    startPosX = x + ROW_START_X;
    startPosY = y + ROW_START_Y;
  }
  
  @Override
  public boolean m_5953_(double mouseX, double mouseY) {
    return mouseX >= startPosX && mouseX < (startPosX + WIDTH) && mouseY >= startPosY && mouseY < (startPosY + HEIGHT);
  }
  
  @Nullable
  public SpellEntry getEntryAtPos(double mouseX, double mouseY) {
    // The hit test leaves out the scrollbar column. The y value is moved into content space by
    // adding the offset: 30 px below the top at scroll 20 gives 50, and 50/21 is row 2. Rows past
    // the last entry give null.
    if (m_5953_(mouseX, mouseY) && mouseX < startPosX + ROW_WIDTH) {
      int scrolledY = (Mth.m_14107_(mouseY - startPosY)) + (int) getScrollAmount();
      int row = scrolledY / ROW_HEIGHT;
      
      if (scrolledY >= 0 && row < entries.size()) {
        return entries.get(row);
      }
    }
    return null;
  }
  
  public double getScrollAmount() {
    return scrollAmount;
  }
  
  public void setScrollAmount(double amount) {
    // Wheel, keys, dragging and moveScrollTo all pass through this clamp.
    scrollAmount = Mth.m_14008_(amount, 0, getMaxScroll());
  }
  
  public int getMaxPos() {
    return entries.size() * ROW_HEIGHT;
  }
  
  public int getMaxScroll() {
    // Content height minus window height: 8 spells give 168-105 = 63, while five or fewer give 0,
    // so nothing scrolls.
    return Math.max(0, getMaxPos() - HEIGHT);
  }
  
  protected void updateScrollingState(double mouseX, int button) {
    // Recomputed on every press. Only button 0 within the thumb's x range starts a drag, at any
    // height.
    scrolling = button == 0 && mouseX >= getScrollbarPosition() && mouseX < getScrollbarPosition() + SCROLLBAR_WIDTH;
  }
  
  protected int getScrollbarPosition() {
    return startPosX + ROW_WIDTH + SPACE_UNTIL_SCROLLBAR;
  }
  
  protected int getScrollbarRenderPos() {
    // Maps the offset onto the 90 px track (HEIGHT minus thumb height): offset 63 of 63 puts the
    // thumb top at startPosY+90, so its bottom lies on the window's lower edge.
    double amount = getScrollAmount() / getMaxScroll();
    amount *= (HEIGHT - SCROLLBAR_HEIGHT);
    return startPosY + (int) amount;
  }
  
  public void moveScrollTo(SpellEntry entry) {
    if (entries.contains(entry)) {
      setScrollAmount(entries.indexOf(entry) * ROW_HEIGHT);
    }
  }
  
  @Override
  public boolean m_6375_(double mouseX, double mouseY, int button) {
    // The drag state is set before the bounds test, so a press anywhere clears an earlier drag.
    // Inside the bounds, a row that accepts the press goes to m_7522_ with m_7897_(true). Button 0
    // anywhere else, the scrollbar included, is consumed.
    updateScrollingState(mouseX, button);
    
    if (!m_5953_(mouseX, mouseY)) {
      return false;
    }
    
    SpellEntry entry = getEntryAtPos(mouseX, mouseY);
    
    if (entry != null) {
      if (entry.m_6375_(mouseX, mouseY, button)) {
        m_7522_(entry);
        m_7897_(true);
        return true;
      }
    } else if (button == 0) {
      return true;
    }
    
    return scrolling;
  }
  
  @Override
  public boolean m_6348_(double mouseX, double mouseY, int button) {
    // Forwards the event to the child from m_7222_, if there is one, but always returns false.
    if (m_7222_() != null) {
      m_7222_().m_6348_(mouseX, mouseY, button);
    }
    return false;
  }
  
  @Override
  public boolean m_7979_(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
    if (super.m_7979_(mouseX, mouseY, button, deltaX, deltaY)) {
      return true;
    } else if (button == 0 && scrolling) {
      if (mouseY < startPosY) {
        setScrollAmount(0);
      } else if (mouseY > startPosY + HEIGHT) {
        setScrollAmount(getMaxScroll());
      } else {
        mouseY -= (startPosY + (SCROLLBAR_HEIGHT / 2f));
        mouseY /= (HEIGHT - SCROLLBAR_HEIGHT);
        mouseY *= getMaxScroll();
        setScrollAmount(mouseY);
      }
      
      return true;
    }
    return false;
  }
  
  @Override
  public boolean m_6050_(double mouseX, double mouseY, double amount) {
    if (getEntryAtPos(mouseX, mouseY) != null) {
      // Acts only over a row. Each unit of amount moves 10.5 px, and a positive amount scrolls up.
      // Returns true even when nothing moved.
      setScrollAmount(getScrollAmount() - ((amount * ROW_HEIGHT) / 2));
    }
    return true;
  }
  
  @Override
  public boolean m_7933_(int key, int scanCode, int modifiers) {
    if (super.m_7933_(key, scanCode, modifiers)) {
      return true;
    } else if (key == GLFW.GLFW_KEY_DOWN) {
      setScrollAmount(getScrollAmount() + ROW_HEIGHT);
      return true;
    } else if (key == GLFW.GLFW_KEY_UP) {
      setScrollAmount(getScrollAmount() - ROW_HEIGHT);
      return true;
    }
    return false;
  }
  
  public int getRowTop(int index) {
    // Row top in screen space: row 2 at scroll 20 sits at startPosY+22.
    return startPosY - (int) getScrollAmount() + index * ROW_HEIGHT;
  }
  
  public int getRowBottom(int index) {
    return getRowTop(index) + ROW_HEIGHT;
  }
  
  @Override
  public List<? extends GuiEventListener> m_6702_() {
    return entries;
  }
  
  @Override
  public NarrationPriority m_142684_() {
    // Narration is off: priority NONE, and the output method writes nothing.
    return NarrationPriority.NONE;
  }
  
  @Override
  public void m_142291_(NarrationElementOutput output) {}
  
  /**
   * One row bound to a spell. Its hover test asks the list's getEntryAtPos, so at most one entry
   * is hovered, and only within the visible rows' width.
   */
  public static class SpellEntry implements GuiEventListener {
    protected final SpellSelectionList list;
    protected final Spell spell;
    
    public SpellEntry(SpellSelectionList list, Spell spell) {
      this.list = list;
      this.spell = spell;
    }
    
    @Override
    public void m_93692_(boolean focused) {}
    
    public void render(GuiGraphics graphics, int x, int y, double mouseX, double mouseY, @Nullable Spell selected) {
      boolean hovered = m_5953_(mouseX, mouseY);
      // Row backgrounds are stacked in the texture from v=131, just under the 131 px panel image:
      // +21 when hovered and +42 when selected, so a hovered, selected row uses v=194.
      int texY = 131;
      
      if (hovered) {
        texY += ROW_HEIGHT;
      }
      
      if (selected == spell) {
        texY += ROW_HEIGHT * 2;
      }
      
      graphics.m_280218_(SpellSelectionScreen.TEXTURE, x, y, 0, texY, ROW_WIDTH, ROW_HEIGHT);
      
      Font font = list.screen.getFont();
      // The name starts 21 px in, right of the icon drawn 3 px inside the row. The selected
      // spell's name uses 0xFFFF55, others 0xFFFFFF.
      int textX = x + 21, textY = y + 6;
      int textColor = selected == spell ? 0xFFFF55 : 0xFFFFFF;
      
      graphics.m_280614_(font, spell.data.getDisplayName(), textX, textY, textColor, false);
      
      ItemStack icon = spell.data.getIcon();
      int offset = 3;
      
      graphics.m_280480_(icon, x + offset, y + offset);
      graphics.m_280370_(font, icon, x + offset, y + offset);
    }
    
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
      // Any button selects the spell through the screen and plays a sound. Always returns true, so
      // the list's press handler takes the focus branch.
      list.screen.selectSpell(spell);
      Minecraft.m_91087_().m_91106_().m_120367_(SimpleSoundInstance.m_263171_(SoundEvents.f_12490_, 1));
      return true;
    }
    
    @Override
    public boolean m_5953_(double mouseX, double mouseY) {
      return list.getEntryAtPos(mouseX, mouseY) == this;
    }
    
    @Override
    public boolean m_93696_() {
      return false;
    }
  }
}
