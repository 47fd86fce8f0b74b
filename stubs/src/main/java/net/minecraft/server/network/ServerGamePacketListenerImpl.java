package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

/**
 * Stand-in for Minecraft's ServerGamePacketListenerImpl: the server end of a player's connection.
 * Packets sent to the client wait in a queue that the single-player game hands to the client.
 */
public class ServerGamePacketListenerImpl {
    public final ServerPlayer f_9743_; // player
    /** Packets sent and not yet handled by the client. */
    public final List<Packet<?>> outgoing = new ArrayList<>();

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.f_9743_ = player;
        player.f_8906_ = this;
    }

    // send
    public void m_9829_(Packet<?> packet) {
        outgoing.add(packet);
    }

    // teleport: moves the player within its level; the client follows on the next sync
    public void m_9780_(double x, double y, double z, float yRot, float xRot, Set<?> relative) {
        f_9743_.m_7678_(x, y, z, yRot, xRot);
    }
}
