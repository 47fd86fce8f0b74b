package net.minecraft.world.item;

/** Stand-in for Minecraft's ArmorItem. */
public class ArmorItem extends Item {
    public enum Type {
    }
}
