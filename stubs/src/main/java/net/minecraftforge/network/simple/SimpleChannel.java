package net.minecraftforge.network.simple;

/** Stand-in for Forge's SimpleChannel. */
public class SimpleChannel {
}
