package net.minecraft.network.chat;

/** Stand-in for Minecraft's CommonComponents. */
public class CommonComponents {
}
