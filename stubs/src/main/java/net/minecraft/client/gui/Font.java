package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's Font: a fixed-width font, 6 pixels per character and 9 per line. */
public class Font {
    public final int f_92710_ = 9; // lineHeight

    // width
    public int m_92895_(String text) {
        return text.length() * 6;
    }

    // width
    public int m_92852_(Component text) {
        return m_92895_(text.getString());
    }
}
