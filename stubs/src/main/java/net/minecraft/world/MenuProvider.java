package net.minecraft.world;

/** Stand-in for Minecraft's MenuProvider. */
public interface MenuProvider {
}
