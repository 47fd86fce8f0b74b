package net.minecraft.client.server;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundOpenScreenPacket;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Stand-in for Minecraft's IntegratedServer: the single-player server and its client in one JVM.
 * Every server entity in the player's dimension gets a client twin of the same type and id; after
 * each server tick the twins get the server's position, rotation, motion, changed synced data,
 * riding, item use and entity events, then the client ticks.
 */
public class IntegratedServer extends MinecraftServer {
    public final ServerPlayer player;
    private final Minecraft minecraft = Minecraft.m_91087_();
    private final Map<Entity, Entity> twins = new IdentityHashMap<>();
    private final java.util.Set<Object> shownExplosions = java.util.Collections.newSetFromMap(new IdentityHashMap<>());

    /**
     * This constructor takes no arguments and builds its own overworld player, unlike Minecraft's
     * integrated server, which is built from the client, world storage and settings.
     */
    public IntegratedServer() {
        minecraft.f_91073_ = null;
        minecraft.f_91080_ = null;
        minecraft.m_91106_().playing.clear(); // a new world starts silent
        ServerLevel overworld = m_129783_();
        player = new ServerPlayer(this, overworld, "Player");
        new ServerGamePacketListenerImpl(player);
        player.m_6027_(0.5D, 64.0D, 0.5D);
        player.m_9158_(Level.f_46428_, player.m_20183_(), 0.0F, true, false); // as /spawnpoint sets it
        SimpleChannel.link = new SimpleChannel.Link() {
            @Override
            public ServerPlayer sender() {
                return player;
            }

            @Override
            public void deliver(ServerPlayer client, Runnable receive) {
                if (client != null) sync();
                receive.run();
            }
        };
        overworld.m_7967_(player);
        sync();
    }

    /** One game tick: the server, then the twins, then the client. */
    public void tick() {
        // Server and client tick in turn on the calling thread here; in Minecraft the integrated
        // server runs on its own thread and the client ticks on its own.
        m_5705_(() -> true);
        sync();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        ClientLevel level = minecraft.f_91073_;
        for (Entity entity : level.entityList()) {
            if (entity.m_20202_() == null) entity.m_8119_();
            else entity.m_6083_();
        }
        level.removeRemovedEntities();
        minecraft.m_91106_().m_120389_(false);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** The twin of a server entity, or null when it has none. */
    public Entity twin(Entity entity) {
        return twins.get(entity);
    }

    /** Brings the client up to date with the server. */
    public void sync() {
        // This copies fields from each server entity to its twin; Minecraft sends all changes as
        // packets over a local connection, and here only motion, sound and open-screen packets are
        // read.
        ServerLevel level = (ServerLevel) player.m_9236_();
        ClientLevel clientLevel = minecraft.f_91073_;
        if (clientLevel == null || clientLevel.m_46472_() != level.m_46472_()) {
            clientLevel = new ClientLevel(level.m_46472_());
            minecraft.f_91073_ = clientLevel;
            twins.clear();
            LocalPlayer local = new LocalPlayer(clientLevel, "Player", false, new ClientPacketListener());
            local.m_20234_(player.m_19879_());
            local.m_20084_(player.m_20148_());
            minecraft.f_91074_ = local;
            twins.put(player, local);
            clientLevel.m_7967_(local);
        }
        for (Map.Entry<Entity, Entity> entry : new ArrayList<>(twins.entrySet())) {
            if (entry.getKey().m_213877_() || entry.getKey().m_9236_() != level) {
                entry.getValue().m_142687_(Entity.RemovalReason.DISCARDED);
                twins.remove(entry.getKey());
            }
        }
        for (Entity entity : level.entityList()) {
            Entity twin = twins.get(entity);
            if (twin == null) {
                twin = entity.m_6095_().m_20615_(clientLevel);
                if (twin == null) continue;
                twin.m_20234_(entity.m_19879_());
                twin.m_20084_(entity.m_20148_());
                twin.m_20088_().m_135356_(entity.m_20088_().all());
                twins.put(entity, twin);
                twin.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_146908_(), entity.m_146909_());
                clientLevel.m_7967_(twin);
            }
            copy(entity, twin);
        }
        for (ServerLevel.EntityEvent event : level.entityEvents) {
            Entity twin = twins.get(event.entity());
            if (twin != null) twin.m_7822_(event.event());
        }
        level.entityEvents.clear();
        for (var explosion : level.explosions) {
            if (shownExplosions.add(explosion)) clientLevel.explosions.add(explosion);
        }
        ServerGamePacketListenerImpl connection = player.f_8906_;
        for (Packet<?> packet : List.copyOf(connection.outgoing)) {
            if (packet instanceof ClientboundSetEntityMotionPacket motion && clientLevel.m_6815_(motion.entityId) != null) {
                clientLevel.m_6815_(motion.entityId).m_20256_(motion.velocity);
            } else if (packet instanceof ClientboundSoundPacket sound) {
                clientLevel.m_7785_(sound.at.f_82479_, sound.at.f_82480_, sound.at.f_82481_, sound.soundEvent, sound.category, sound.vol, sound.pitchValue, false);
            } else if (packet instanceof ClientboundOpenScreenPacket open) {
                MenuScreens.m_96201_(open.type(), minecraft, open.containerId(), open.title());
            }
        }
        connection.outgoing.clear();
        // an open menu closes on both sides when the client closed its screen or the menu is no longer valid
        if (player.f_36096_ != null && (minecraft.f_91080_ == null || !player.f_36096_.m_6875_(player))) {
            player.f_36096_ = minecraft.f_91074_.f_36096_ = null;
            minecraft.m_91152_(null);
        }
    }

    private void copy(Entity entity, Entity twin) {
        twin.f_19790_ = entity.f_19790_;
        twin.f_19791_ = entity.f_19791_;
        twin.f_19792_ = entity.f_19792_;
        twin.m_6034_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
        twin.m_146922_(entity.m_146908_());
        twin.m_146926_(entity.m_146909_());
        twin.m_20256_(entity.m_20184_());
        twin.m_20088_().m_135356_(entity.m_20088_().m_135378_());
        Entity vehicle = entity.m_20202_() == null ? null : twins.get(entity.m_20202_());
        if (twin.m_20202_() != vehicle) {
            twin.m_8127_();
            if (vehicle != null) twin.m_7998_(vehicle, true);
        }
        if (entity instanceof LivingEntity living && twin instanceof LivingEntity livingTwin) {
            livingTwin.f_20885_ = living.f_20885_;
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                // Every slot is copied on every sync here; Minecraft sends equipment updates only
                // for slots that changed.
                livingTwin.m_8061_(slot, living.m_6844_(slot).m_41777_());
            }
            if (living.m_6117_() && !livingTwin.m_6117_()) livingTwin.m_6672_(living.m_7655_());
            else if (!living.m_6117_() && livingTwin.m_6117_()) livingTwin.m_5810_();
        }
        if (entity instanceof Player serverPlayer && twin instanceof Player clientPlayer) {
            // The whole cooldown table is copied here; Minecraft sends one cooldown packet per
            // item.
            clientPlayer.m_36335_().copyFrom(serverPlayer.m_36335_());
        }
    }

    /** Leaves the world: the levels unload. */
    public void stop() {
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Unload(m_129783_()));
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Unload(m_129880_(Level.f_46429_)));
    }
}
