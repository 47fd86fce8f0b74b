package net.minecraft.network.protocol.game;

/** Stand-in for Minecraft's ClientboundSoundPacket. */
public class ClientboundSoundPacket implements net.minecraft.network.protocol.Packet {
}
