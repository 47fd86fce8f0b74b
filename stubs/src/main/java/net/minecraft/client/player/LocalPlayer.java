package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;

/** Stand-in for Minecraft's LocalPlayer: the client's own player, with its connection to the server. */
public class LocalPlayer extends AbstractClientPlayer {
    public final ClientPacketListener f_108617_; // connection

    public LocalPlayer(ClientLevel level, String name, boolean slim, ClientPacketListener connection) {
        super(level, name, slim);
        this.f_108617_ = connection;
    }
}
