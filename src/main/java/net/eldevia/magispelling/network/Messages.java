/*
 * Builds the mod's single SimpleChannel and registers eight message types on it, each with its
 * decoder, encoder, direction and network-thread handler. Both sides accept only the protocol
 * version "1". register must run before any send, because NETWORK stays null until then.
 * sendToServer and sendToPlayer are thin wrappers around that channel.
 */
package net.eldevia.magispelling.network;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class Messages
{
    /**
     * Null until register() assigns it; every send helper dereferences it.
     */
    public static SimpleChannel NETWORK;

    /**
     * Each registration takes the next id, so ids follow the order below: PlayerSetAnimMessage
     * gets 0, LivingUseTotemMessage 1, and so on up to EntitySetPosMessage at 7. Reordering or
     * inserting a registration shifts the ids, so both sides must register the same list in the
     * same order.
     */
    private static int nextMessageId = 0;

    public static void register()
    {
        String version = "1";
        // Both accepted-version checks use equals against "1", so a peer that reports any other
        // version string is refused on either side.
        NETWORK = NetworkRegistry.ChannelBuilder
                .named(new ResourceLocation("magispelling", "net"))
                .networkProtocolVersion(() -> version)
                .clientAcceptedVersions(ver -> version.equals(ver))
                .serverAcceptedVersions(ver -> version.equals(ver))
                .simpleChannel();

        // consumerNetworkThread runs handle on the network thread, which is why each handler shown
        // defers its game-state work with enqueueWork.
        NETWORK.messageBuilder(PlayerSetAnimMessage.class, nextMessageId++, NetworkDirection.PLAY_TO_CLIENT)
                .decoder(PlayerSetAnimMessage::new)
                .encoder(PlayerSetAnimMessage::write)
                .consumerNetworkThread(PlayerSetAnimMessage::handle)
                .add();

        NETWORK.messageBuilder(LivingUseTotemMessage.class, nextMessageId++, NetworkDirection.PLAY_TO_CLIENT)
                .decoder(LivingUseTotemMessage::new)
                .encoder(LivingUseTotemMessage::write)
                .consumerNetworkThread(LivingUseTotemMessage::handle)
                .add();

        // PLAY_TO_SERVER messages come from clients, so their handlers compare the sender against
        // the id in the message before acting.
        NETWORK.messageBuilder(PlayerTeleportToSpawnMessage.class, nextMessageId++, NetworkDirection.PLAY_TO_SERVER)
                .decoder(PlayerTeleportToSpawnMessage::new)
                .encoder(PlayerTeleportToSpawnMessage::write)
                .consumerNetworkThread(PlayerTeleportToSpawnMessage::handle)
                .add();

        NETWORK.messageBuilder(PlayerOpenMenuMessage.class, nextMessageId++, NetworkDirection.PLAY_TO_SERVER)
                .decoder(PlayerOpenMenuMessage::new)
                .encoder(PlayerOpenMenuMessage::write)
                .consumerNetworkThread(PlayerOpenMenuMessage::handle)
                .add();

        NETWORK.messageBuilder(PlayerSelectSpellMessage.class, nextMessageId++, NetworkDirection.PLAY_TO_SERVER)
                .decoder(PlayerSelectSpellMessage::new)
                .encoder(PlayerSelectSpellMessage::write)
                .consumerNetworkThread(PlayerSelectSpellMessage::handle)
                .add();

        NETWORK.messageBuilder(PlaySpellcastingSoundMessage.class, nextMessageId++, NetworkDirection.PLAY_TO_CLIENT)
                .decoder(PlaySpellcastingSoundMessage::new)
                .encoder(PlaySpellcastingSoundMessage::write)
                .consumerNetworkThread(PlaySpellcastingSoundMessage::handle)
                .add();

        NETWORK.messageBuilder(PlayerAttackMessage.class, nextMessageId++, NetworkDirection.PLAY_TO_SERVER)
                .decoder(PlayerAttackMessage::new)
                .encoder(PlayerAttackMessage::write)
                .consumerNetworkThread(PlayerAttackMessage::handle)
                .add();

        NETWORK.messageBuilder(EntitySetPosMessage.class, nextMessageId++, NetworkDirection.PLAY_TO_CLIENT)
                .decoder(EntitySetPosMessage::new)
                .encoder(EntitySetPosMessage::write)
                .consumerNetworkThread(EntitySetPosMessage::handle)
                .add();
    }

    public static <MSG> void sendToServer(MSG message)
    {
        // When m_91087_().m_91403_() is null the message is dropped without any error.
        if(Minecraft.m_91087_().m_91403_() != null)
        {
            NETWORK.sendToServer(message);
        }
    }

    public static <MSG> void sendToPlayer(MSG message, ServerPlayer player)
    {
        // Sends to this one player only, through PacketDistributor.PLAYER.
        NETWORK.send(PacketDistributor.PLAYER.with(() -> player), message);
    }
}
