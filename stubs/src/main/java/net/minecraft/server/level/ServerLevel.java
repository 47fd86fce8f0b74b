package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.minecraft.core.Holder;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Scoreboard;

/**
 * Stand-in for Minecraft's ServerLevel: the server's copy of a dimension. It ticks its entities, finds them by
 * UUID, and keeps the entity events it broadcast until they are handed on to clients.
 */
public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource = new ServerChunkCache();
    /** Entity events broadcast (m_7605_) and not yet handed on to clients. */
    public final List<EntityEvent> entityEvents = new ArrayList<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    // getChunkSource
    public ServerChunkCache m_7726_() {
        return chunkSource;
    }

    @Override
    public Scoreboard m_6188_() {
        return server.m_129896_();
    }

    @Override
    public List<ServerPlayer> m_6907_() {
        return entityList().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }

    // getEntity: null when no live entity has that UUID
    public Entity m_8791_(UUID id) {
        return entityList().stream().filter(entity -> entity.m_20148_().equals(id)).findFirst().orElse(null);
    }

    // playSound: sent to every player's client but the given one
    @Override
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        super.m_6263_(except, x, y, z, sound, source, volume, pitch);
        for (ServerPlayer player : m_6907_()) {
            if (player != except) player.f_8906_.m_9829_(new ClientboundSoundPacket(Holder.m_205709_(sound), source, x, y, z, volume, pitch, 0L));
        }
    }

    @Override
    public void m_7605_(Entity entity, byte event) {
        entityEvents.add(new EntityEvent(entity, event));
    }

    // tick: advances time, ticks each live entity (riders right after their vehicle), then drops the removed
    public void m_8793_(BooleanSupplier hasTimeLeft) {
        gameTime++;
        for (Entity entity : entityList()) {
            if (entity.m_20202_() == null) {
                tickWithPassengers(entity);
            }
        }
        removeRemovedEntities();
    }

    private void tickWithPassengers(Entity entity) {
        if (entity.m_213877_()) return;
        if (entity.m_20202_() != null) entity.m_6083_();
        else entity.m_8119_();
        for (Entity passenger : List.copyOf(entity.m_20197_())) {
            tickWithPassengers(passenger);
        }
    }

    /** One entity event on its way to the clients. */
    public record EntityEvent(Entity entity, byte event) {
    }
}
