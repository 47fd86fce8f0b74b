package net.minecraft.world.item;

/** Stand-in for Minecraft's UseAnim (with Forge's CUSTOM): how a player holds an item while using it. */
public enum UseAnim {
    NONE, EAT, DRINK, BLOCK, BOW, SPEAR, CROSSBOW, SPYGLASS, TOOT_HORN, BRUSH, CUSTOM
}
