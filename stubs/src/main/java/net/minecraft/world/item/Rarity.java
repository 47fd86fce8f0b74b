package net.minecraft.world.item;

import net.minecraft.ChatFormatting;

/** Stand-in for Minecraft's Rarity: an item's rarity and the colour of its name. */
public enum Rarity {
    COMMON(ChatFormatting.WHITE), UNCOMMON(ChatFormatting.YELLOW), RARE(ChatFormatting.AQUA), EPIC(ChatFormatting.LIGHT_PURPLE);

    // color
    public final ChatFormatting f_43022_;

    Rarity(ChatFormatting color) {
        this.f_43022_ = color;
    }
}
