package net.minecraft.world.phys;

/** Stand-in for Minecraft's Vec3. */
public class Vec3 {
}
