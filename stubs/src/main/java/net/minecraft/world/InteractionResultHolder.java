package net.minecraft.world;

/** Stand-in for Minecraft's InteractionResultHolder. */
public class InteractionResultHolder<T> {
}
