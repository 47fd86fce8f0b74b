/*
 * Server-to-client message carrying an entity's network id and a hand. On arrival it queues work
 * on the main thread that passes the id and findTotem to the proxy's handleLivingUseTotem.
 * findTotem looks for a MAGI_TOTEM stack in the recorded hand first, then in the other hand, and
 * otherwise builds a new one.
 */
package net.eldevia.magispelling.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.eldevia.magispelling.Magispelling;
import net.eldevia.magispelling.item.ModItems;

public class LivingUseTotemMessage
{
    private final int entityId;
    private final InteractionHand hand;

    public LivingUseTotemMessage(LivingEntity entity, InteractionHand hand)
    {
        this.entityId = entity.m_19879_();
        this.hand = hand;
    }

    public LivingUseTotemMessage(FriendlyByteBuf buf)
    {
        this.entityId = buf.readInt();
        // Decoding must read in the same order write writes: the int id first, then the hand enum.
        this.hand = buf.m_130066_(InteractionHand.class);
    }

    public void write(FriendlyByteBuf buf)
    {
        buf.writeInt(this.entityId);
        buf.m_130068_(this.hand);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier)
    {
        NetworkEvent.Context context = supplier.get();
        // The handler is called on the network thread, so the proxy call is deferred through
        // enqueueWork.
        context.enqueueWork(() -> Magispelling.PROXY.handleLivingUseTotem(this.entityId, this::findTotem));
        return true;
    }

    public ItemStack findTotem(LivingEntity entity)
    {
        if(entity.m_21120_(this.hand).m_150930_(ModItems.MAGI_TOTEM.get()))
        {
            return entity.m_21120_(this.hand);
        }

        // Picks the opposite hand, so a totem that was moved to the other hand is still found.
        InteractionHand otherHand = this.hand == InteractionHand.MAIN_HAND ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
        if(entity.m_21120_(otherHand).m_150930_(ModItems.MAGI_TOTEM.get()))
        {
            return entity.m_21120_(otherHand);
        }

        // Neither hand holds the totem, so a new stack from m_7968_ is returned instead of one
        // taken from the entity.
        return ModItems.MAGI_TOTEM.get().m_7968_();
    }
}
