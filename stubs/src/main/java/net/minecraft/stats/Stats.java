package net.minecraft.stats;

/** Stand-in for Minecraft's Stats. */
public class Stats {
}
