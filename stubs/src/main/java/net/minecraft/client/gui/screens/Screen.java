/*
 * Imitates the game's Screen: init stores the client, font and window size, empties both widget
 * lists and calls the subclass init, whose widgets render and input then walk.
 */
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.AbstractContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

/** Stand-in for Minecraft's Screen: a full-window GUI with child widgets; Escape closes it. */
public abstract class Screen extends AbstractContainerEventHandler implements Renderable {
    protected final Component f_96539_; // title
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();
    protected Minecraft f_96541_; // minecraft
    protected Font f_96547_; // font
    public int f_96543_; // width
    public int f_96544_; // height

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    // init: called when the screen is shown, with the window's GUI size
    public final void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        children.clear();
        renderables.clear();
        m_7856_();
    }

    // init
    protected void m_7856_() {
    }

    // addRenderableWidget
    protected <T extends GuiEventListener & Renderable & NarratableEntry> T m_142416_(T widget) {
        renderables.add(widget);
        children.add(widget);
        return widget;
    }

    @Override
    public List<? extends GuiEventListener> m_6702_() {
        return children;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Renderable renderable : renderables) renderable.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    // renderBackground: darkens the world behind the screen
    public void m_280273_(GuiGraphics graphics) {
        // Always draws this gradient, while the game's Screen draws it only with a world loaded
        // and a dirt background otherwise.
        graphics.m_280024_(0, 0, f_96543_, f_96544_, 0xC0101010, 0xD0101010);
    }

    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        if (key == GLFW.GLFW_KEY_ESCAPE) {
            m_7379_();
            return true;
        }
        return super.m_7933_(key, scanCode, modifiers);
    }

    // onClose
    public void m_7379_() {
        f_96541_.m_91152_(null);
    }

    // hasShiftDown
    public static boolean m_96638_() {
        return InputConstants.m_84830_(0, GLFW.GLFW_KEY_LEFT_SHIFT) || InputConstants.m_84830_(0, GLFW.GLFW_KEY_RIGHT_SHIFT);
    }
}
