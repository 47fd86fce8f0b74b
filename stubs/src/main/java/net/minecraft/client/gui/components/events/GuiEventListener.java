package net.minecraft.client.gui.components.events;

/** Stand-in for Minecraft's GuiEventListener: receives mouse and key input; nothing is handled unless overridden. */
public interface GuiEventListener {
    // mouseClicked
    default boolean m_6375_(double mouseX, double mouseY, int button) {
        return false;
    }

    // mouseReleased
    default boolean m_6348_(double mouseX, double mouseY, int button) {
        return false;
    }

    // mouseDragged
    default boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        return false;
    }

    // mouseScrolled
    default boolean m_6050_(double mouseX, double mouseY, double amount) {
        return false;
    }

    // keyPressed
    default boolean m_7933_(int key, int scanCode, int modifiers) {
        return false;
    }

    // isMouseOver
    default boolean m_5953_(double mouseX, double mouseY) {
        return false;
    }

    // setFocused
    void m_93692_(boolean focused);

    // isFocused
    boolean m_93696_();
}
