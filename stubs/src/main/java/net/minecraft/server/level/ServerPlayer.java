package net.minecraft.server.level;

import java.util.OptionalInt;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundOpenScreenPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's ServerPlayer: the server's player, with its connection, server and respawn point. */
public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_; // server
    public ServerGamePacketListenerImpl f_8906_; // connection
    private ResourceKey<Level> respawnDimension = Level.f_46428_;
    private BlockPos respawnPosition;
    private float respawnAngle;
    private boolean respawnForced;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.f_8924_ = server;
    }

    public ResourceKey<Level> m_8963_() { // getRespawnDimension
        return this.respawnDimension;
    }

    /** Null until a spawn point is set. */
    public BlockPos m_8961_() { // getRespawnPosition
        return this.respawnPosition;
    }

    public float m_8962_() { // getRespawnAngle
        return this.respawnAngle;
    }

    public boolean m_8964_() { // isRespawnForced
        return this.respawnForced;
    }

    public void m_9158_(ResourceKey<Level> dimension, BlockPos pos, float angle, boolean forced, boolean sendMessage) { // setRespawnPosition
        this.respawnDimension = dimension;
        this.respawnPosition = pos;
        this.respawnAngle = angle;
        this.respawnForced = forced;
    }

    /** Opens the menu and tells the client to show its screen. */
    @Override
    public OptionalInt m_5893_(MenuProvider provider) { // openMenu
        OptionalInt id = super.m_5893_(provider);
        id.ifPresent(i -> this.f_8906_.m_9829_(new ClientboundOpenScreenPacket(i, this.f_36096_.m_6772_(), provider.m_5446_())));
        return id;
    }

    /** Moves the player, into another level when the target is not its own (the old level then drops it). */
    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) { // teleportTo
        this.m_8127_();
        if (level != this.m_9236_()) {
            this.m_284535_(level);
            level.m_7967_(this);
        }
        this.m_7678_(x, y, z, yRot, xRot);
    }
}
