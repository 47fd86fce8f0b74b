package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** Stand-in for Minecraft's GuiGraphics: records every draw call (text, images, items, fills, tooltips, clipping) as a line of {@link #drawn}. */
public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();
    private final float[] color = {1, 1, 1, 1};

    // enableScissor
    public void m_280588_(int x1, int y1, int x2, int y2) {
        // Only recorded here; Minecraft also intersects the region with any clip already on.
        drawn.add("clip " + x1 + "," + y1 + " to " + x2 + "," + y2);
    }

    // disableScissor
    public void m_280618_() {
        drawn.add("clip off");
    }

    // setColor
    public void m_280246_(float r, float g, float b, float a) {
        color[0] = r;
        color[1] = g;
        color[2] = b;
        color[3] = a;
    }

    // blit
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        String tint = color[0] == 1 && color[1] == 1 && color[2] == 1 && color[3] == 1 ? ""
                : String.format(" tint(%.2f, %.2f, %.2f, %.2f)", color[0], color[1], color[2], color[3]);
        drawn.add("image " + texture + " uv " + u + "," + v + " size " + width + "x" + height + " at " + x + "," + y + tint);
    }

    // fillGradient
    public void m_280024_(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
        drawn.add(String.format("fill %d,%d to %d,%d #%08X to #%08X", x1, y1, x2, y2, colorFrom, colorTo));
    }

    // drawString
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        String s = text.getString();
        drawn.add(String.format("text \"%s\" at %d,%d color #%06X%s", s, x, y, color & 0xFFFFFF, shadow ? " shadow" : ""));
        return x + font.m_92895_(s);
    }

    // renderItem
    public void m_280480_(ItemStack stack, int x, int y) {
        if (!stack.m_41619_()) drawn.add("item " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + " at " + x + "," + y);
    }

    // renderItemDecorations: the stack size when above one
    public void m_280370_(Font font, ItemStack stack, int x, int y) {
        // Minecraft also draws durability bar and cooldown; this stub records only the count.
        if (stack.m_41613_() > 1) drawn.add("item count " + stack.m_41613_() + " at " + x + "," + y);
    }

    // renderTooltip
    public void m_280677_(Font font, List<Component> lines, Optional<TooltipComponent> image, int x, int y) {
        // The image argument is ignored here; Minecraft draws it inside the tooltip.
        List<String> texts = new ArrayList<>();
        for (Component line : lines) texts.add(line.getString());
        drawn.add("tooltip at " + x + "," + y + ": " + String.join(" | ", texts));
    }
}
