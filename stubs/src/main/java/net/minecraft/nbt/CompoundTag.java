package net.minecraft.nbt;

/** Stand-in for Minecraft's CompoundTag. */
public class CompoundTag implements Tag {
}
