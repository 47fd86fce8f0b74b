package net.minecraftforge.network;

/** Stand-in for Forge's NetworkRegistry. */
public class NetworkRegistry {
    public static class ChannelBuilder {
    }
}
