package net.minecraft.world.entity.item;

/** Stand-in for Minecraft's ItemEntity. */
public class ItemEntity extends net.minecraft.world.entity.Entity {
}
