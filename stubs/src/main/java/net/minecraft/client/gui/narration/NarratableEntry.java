package net.minecraft.client.gui.narration;

/** Stand-in for Minecraft's NarratableEntry: a screen element that can be narrated. */
public interface NarratableEntry {
    // narrationPriority
    NarrationPriority m_142684_();

    // updateNarration
    void m_142291_(NarrationElementOutput output);

    enum NarrationPriority {
        NONE, HOVERED, FOCUSED
    }
}
