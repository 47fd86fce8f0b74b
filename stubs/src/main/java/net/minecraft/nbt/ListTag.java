package net.minecraft.nbt;

/** Stand-in for Minecraft's ListTag. */
public class ListTag extends java.util.AbstractList<Tag> implements Tag {
}
