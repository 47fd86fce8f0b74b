package net.minecraft.world.entity;

/** Stand-in for Minecraft's EquipmentSlot: the two hands and the four armor slots. */
public enum EquipmentSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
