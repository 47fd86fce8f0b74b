package net.minecraft.client.multiplayer;

/** Stand-in for Minecraft's ClientPacketListener: the client's end of its connection to the server (messages travel through Forge's channels here). */
public class ClientPacketListener {
}
