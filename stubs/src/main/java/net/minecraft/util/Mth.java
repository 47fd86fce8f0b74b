package net.minecraft.util;

/** Stand-in for Minecraft's Mth. */
public class Mth {
}
