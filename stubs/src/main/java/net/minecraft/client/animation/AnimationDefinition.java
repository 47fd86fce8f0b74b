package net.minecraft.client.animation;

/** Stand-in for Minecraft's AnimationDefinition. */
public class AnimationDefinition {
}
