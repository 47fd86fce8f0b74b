package net.minecraftforge.network;

/** Stand-in for Forge's NetworkDirection. */
public enum NetworkDirection {
}
