/*
 * Carries an entity's numeric id, a target position and a reset flag over the network channel. The
 * entity constructor fills it on the sender, write encodes it, the buffer constructor decodes it
 * on the receiver, and handle passes the values to the proxy. Only the id travels, so the receiver
 * must find the entity in its own level.
 */
package net.eldevia.magispelling.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;
import net.eldevia.magispelling.Magispelling;

public class EntitySetPosMessage
{
    private final int entityId;
    private final double x;
    private final double y;
    private final double z;
    private final boolean reset;

    public EntitySetPosMessage(Entity entity, Vec3 pos, boolean reset)
    {
        this.entityId = entity.m_19879_();
        this.x = pos.f_82479_;
        this.y = pos.f_82480_;
        this.z = pos.f_82481_;
        this.reset = reset;
    }

    public EntitySetPosMessage(FriendlyByteBuf buf)
    {
        // Reads in the same order that write uses. Changing one without the other shifts every
        // field that follows.
        this.entityId = buf.readInt();
        this.x = buf.readDouble();
        this.y = buf.readDouble();
        this.z = buf.readDouble();
        this.reset = buf.readBoolean();
    }

    public void write(FriendlyByteBuf buf)
    {
        buf.writeInt(this.entityId);
        buf.writeDouble(this.x);
        buf.writeDouble(this.y);
        buf.writeDouble(this.z);
        buf.writeBoolean(this.reset);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier)
    {
        NetworkEvent.Context context = supplier.get();
        // The work is queued to run on the game's main thread rather than on the network thread,
        // so handle returns true before the proxy call has run.
        context.enqueueWork(()
                -> Magispelling.PROXY.handleEntitySetPos(this.entityId, this.x, this.y, this.z, this.reset));
        return true;
    }
}
