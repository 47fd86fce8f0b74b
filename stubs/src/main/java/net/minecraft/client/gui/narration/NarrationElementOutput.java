package net.minecraft.client.gui.narration;

/** Stand-in for Minecraft's NarrationElementOutput. */
public interface NarrationElementOutput {
}
