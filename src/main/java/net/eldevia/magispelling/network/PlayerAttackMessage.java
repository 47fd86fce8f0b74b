/*
 * Client-to-server message carrying a player UUID. On the server it runs
 * CommonEvents.playerLeftClick, but only when the UUID equals the sender's own UUID. A client
 * therefore cannot trigger it for another player.
 */
package net.eldevia.magispelling.network;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;
import net.eldevia.magispelling.event.CommonEvents;

public class PlayerAttackMessage
{
    private final UUID playerId;

    public PlayerAttackMessage(Player player)
    {
        this.playerId = player.m_20148_();
    }

    public PlayerAttackMessage(FriendlyByteBuf buf)
    {
        this.playerId = buf.m_130259_();
    }

    public void write(FriendlyByteBuf buf)
    {
        buf.m_130077_(this.playerId);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier)
    {
        NetworkEvent.Context context = supplier.get();

        context.enqueueWork(()
                ->
        {
            // getSender is read inside the queued work; when it is null nothing happens.
            ServerPlayer player = context.getSender();

            // The UUID must be the sender's own; a message naming anyone else is ignored without
            // any error.
            if(player != null && player.m_20148_().equals(this.playerId))
            {
                if(player.m_9236_() instanceof ServerLevel level)
                {
                    // The entity is looked up again by UUID in the sender's level, and the event
                    // runs only if that entity is a Player.
                    Entity entity = level.m_8791_(this.playerId);
                    if(entity instanceof Player targetPlayer)
                    {
                        CommonEvents.playerLeftClick(targetPlayer);
                    }
                }
            }
        });

        return true;
    }
}
