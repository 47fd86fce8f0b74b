package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;

/** Stand-in for Minecraft's Renderable: something a screen draws each frame. */
public interface Renderable {
    // render
    void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);
}
