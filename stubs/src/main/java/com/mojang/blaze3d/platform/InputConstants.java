package com.mojang.blaze3d.platform;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

/** Stand-in for Minecraft's InputConstants: keyboard keys by GLFW code and which keys are held down. */
public class InputConstants {
    private static final Set<Integer> HELD = new HashSet<>();

    // getKey
    public static Key m_84827_(int keyCode, int scanCode) {
        return new Key(keyCode);
    }

    // isKeyDown
    public static boolean m_84830_(long window, int keyCode) {
        return HELD.contains(keyCode);
    }

    /** The console's keyboard: marks a key as held or released. */
    public static void setKeyDown(int keyCode, boolean down) {
        if (down) HELD.add(keyCode);
        else HELD.remove(keyCode);
    }

    public static final class Key {
        private final int value;

        public Key(int value) {
            this.value = value;
        }

        // getValue
        public int m_84873_() {
            return value;
        }

        // getDisplayName: the printable character of the key, otherwise its GLFW name
        public Component m_84875_() {
            if (value > 32 && value < 97) return Component.m_237113_(String.valueOf((char) value));
            return Component.m_237113_(switch (value) {
                case GLFW.GLFW_KEY_SPACE -> "Space";
                case GLFW.GLFW_KEY_ESCAPE -> "Escape";
                case GLFW.GLFW_KEY_LEFT_SHIFT -> "Left Shift";
                case GLFW.GLFW_KEY_UP -> "Up";
                case GLFW.GLFW_KEY_DOWN -> "Down";
                default -> "Key " + value;
            });
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Key k && k.value == value;
        }

        @Override
        public int hashCode() {
            return value;
        }
    }
}
