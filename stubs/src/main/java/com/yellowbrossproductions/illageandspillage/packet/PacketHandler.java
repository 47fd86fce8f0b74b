package com.yellowbrossproductions.illageandspillage.packet;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/** Stand-in for the add-on's PacketHandler: its network channel, carrying particle packets to clients. */
public class PacketHandler {
    private static final String VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("illageandspillage", "main"), () -> VERSION, VERSION::equals, VERSION::equals);

    static {
        CHANNEL.messageBuilder(ParticlePacket.class, 0, NetworkDirection.PLAY_TO_CLIENT)
                .decoder(ParticlePacket::new)
                .encoder(ParticlePacket::encode)
                .consumerNetworkThread(ParticlePacket::handle)
                .add();
    }
}
