package net.minecraft.network.chat;

/** Stand-in for Minecraft's MutableComponent. */
public class MutableComponent implements Component {
}
