package net.minecraft.client.gui.narration;

/** Stand-in for Minecraft's NarrationElementOutput: where an element would put its narration (nothing is narrated here). */
public interface NarrationElementOutput {
}
