package net.minecraft.client.animation;

/** Stand-in for Minecraft's KeyframeAnimations. */
public class KeyframeAnimations {
}
