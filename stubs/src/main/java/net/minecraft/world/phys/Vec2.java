package net.minecraft.world.phys;

/** Stand-in for Minecraft's Vec2. */
public class Vec2 {
}
