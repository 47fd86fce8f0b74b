package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's Language: the loaded en_us texts that translatable components resolve their keys through. */
public final class Language {
    private static final Map<String, String> TEXTS = new HashMap<>();

    private Language() {
    }

    /** Adds the entries of a lang file (assets/<namespace>/lang/en_us.json), as the game does while loading resources. */
    public static void load(Map<String, String> entries) {
        TEXTS.putAll(entries);
    }

    /** The text for a key, or the key itself when no lang file names it. */
    public static String text(String key) {
        return TEXTS.getOrDefault(key, key);
    }
}
