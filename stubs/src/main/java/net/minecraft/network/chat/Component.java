package net.minecraft.network.chat;

/** Stand-in for Minecraft's Component: chat/tooltip text, literal or translatable, read back with getString. */
public interface Component {
    /** The text as shown, with translation keys resolved through the loaded language. */
    String getString();

    // empty
    static MutableComponent m_237119_() {
        return new MutableComponent("", null, new Object[0]);
    }

    // literal
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    // translatable
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(null, key, new Object[0]);
    }

    // translatable with arguments for the %s / %1$s slots
    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }
}
