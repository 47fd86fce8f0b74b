package net.minecraft.network.protocol;

/** Stand-in for Minecraft's Packet: a message the server sends to a player's client through its connection. */
public interface Packet<T> {
}
