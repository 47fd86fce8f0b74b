/*
 * Server-to-client message pairing a player's network int id with a PlayerAnimation. handle queues
 * the proxy's handlePlayerSetAnim with both values on the main thread.
 */
package net.eldevia.magispelling.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;
import net.eldevia.magispelling.Magispelling;
import net.eldevia.magispelling.data.PlayerAnimation;

public class PlayerSetAnimMessage
{
    /**
     * The int from m_19879_, unlike the UUIDs carried by this package's client-to-server messages.
     */
    private final int playerId;
    private final PlayerAnimation anim;

    public PlayerSetAnimMessage(Player player, PlayerAnimation anim)
    {
        this.playerId = player.m_19879_();
        this.anim = anim;
    }

    public PlayerSetAnimMessage(FriendlyByteBuf buf)
    {
        this.playerId = buf.readInt();
        // Reads in write's order: the int id, then the enum.
        this.anim = buf.m_130066_(PlayerAnimation.class);
    }

    public void write(FriendlyByteBuf buf)
    {
        buf.writeInt(this.playerId);
        buf.m_130068_(this.anim);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier)
    {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(()
                -> Magispelling.PROXY.handlePlayerSetAnim(this.playerId, this.anim));
        return true;
    }
}
