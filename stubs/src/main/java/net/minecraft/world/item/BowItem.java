package net.minecraft.world.item;

/** Stand-in for Minecraft's BowItem. */
public class BowItem extends Item {
}
