package net.minecraft.client.gui.narration;

/** Stand-in for Minecraft's NarratableEntry. */
public interface NarratableEntry {
}
