package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's KeyMapping: a named key binding that counts its presses until they are consumed. */
public class KeyMapping {
    private static final Map<InputConstants.Key, KeyMapping> BY_KEY = new HashMap<>();

    private final String name;
    private final String category;
    private final InputConstants.Key key;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
        this.category = category;
        this.key = InputConstants.m_84827_(keyCode, -1);
        BY_KEY.put(key, this);
    }

    // click: a press of this key counts once for the mapping bound to it
    public static void m_90835_(InputConstants.Key key) {
        KeyMapping mapping = BY_KEY.get(key);
        if (mapping != null) mapping.clickCount++;
    }

    // consumeClick
    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    // getTranslatedKeyMessage
    public Component m_90863_() {
        return key.m_84875_();
    }

    public boolean isActiveAndMatches(InputConstants.Key keyCode) {
        return key.equals(keyCode);
    }

    @Override
    public String toString() {
        return name + " (" + category + "): " + key.m_84875_().getString();
    }
}
