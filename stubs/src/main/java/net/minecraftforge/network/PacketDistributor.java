package net.minecraftforge.network;

/** Stand-in for Forge's PacketDistributor. */
public class PacketDistributor<T> {
}
