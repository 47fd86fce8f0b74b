package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

/** Stand-in for Minecraft's MutableComponent: a literal or translatable text with appended parts and formatting. */
public class MutableComponent implements Component {
    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    /** The colours and styles applied, in order (what the style holds). */
    public final List<ChatFormatting> formats = new ArrayList<>();

    MutableComponent(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    // append
    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    // withStyle
    public MutableComponent m_130940_(ChatFormatting format) {
        formats.add(format);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(literal != null ? literal : format(Language.text(key)));
        siblings.forEach(sibling -> sb.append(sibling.getString()));
        return sb.toString();
    }

    /** Fills %s, %n$s and %% as the game's translations do; arguments that are components give their text. */
    private String format(String text) {
        StringBuilder sb = new StringBuilder();
        int next = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int end = text.indexOf('s', i);
            if (c != '%' || i + 1 >= text.length()) {
                sb.append(c);
            } else if (text.charAt(i + 1) == '%') {
                sb.append('%');
                i++;
            } else if (text.charAt(i + 1) == 's') {
                sb.append(arg(next++));
                i++;
            } else if (end > i && text.substring(i + 1, end).matches("\\d+\\$")) {
                sb.append(arg(Integer.parseInt(text.substring(i + 1, end - 1)) - 1));
                i = end;
            } else {
                // A % followed by anything else is kept as text here; the game treats such a
                // pattern as invalid and shows its raw text.
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private String arg(int index) {
        // An index past the arguments gives empty text here; the game falls back to the raw
        // pattern.
        if (index < 0 || index >= args.length) return "";
        return args[index] instanceof Component component ? component.getString() : String.valueOf(args[index]);
    }

    @Override
    public String toString() {
        return getString();
    }
}
