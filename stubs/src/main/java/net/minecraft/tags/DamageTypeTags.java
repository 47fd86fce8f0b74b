package net.minecraft.tags;

/** Stand-in for Minecraft's DamageTypeTags. */
public class DamageTypeTags {
}
