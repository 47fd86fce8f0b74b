package net.minecraft.network.protocol.game;

/** Stand-in for Minecraft's ClientboundSetEntityMotionPacket. */
public class ClientboundSetEntityMotionPacket implements net.minecraft.network.protocol.Packet {
}
