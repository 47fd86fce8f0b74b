package net.minecraft.advancements;

/** Stand-in for Minecraft's CriteriaTriggers. */
public class CriteriaTriggers {
}
