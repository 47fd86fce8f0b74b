package net.minecraft.network;

/** Stand-in for Minecraft's FriendlyByteBuf. */
public class FriendlyByteBuf {
}
