package net.minecraft.world.item;

/** Stand-in for Minecraft's ItemCooldowns. */
public class ItemCooldowns {
}
