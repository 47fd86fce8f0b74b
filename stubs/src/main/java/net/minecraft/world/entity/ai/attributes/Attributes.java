package net.minecraft.world.entity.ai.attributes;

/** Stand-in for Minecraft's Attributes. */
public class Attributes {
}
