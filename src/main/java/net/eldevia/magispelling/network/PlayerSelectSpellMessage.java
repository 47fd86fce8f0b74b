/*
 * Client-to-server message carrying the sender's UUID and a chosen Spell. On the server it checks
 * that the UUID matches the sender. It then calls setSelectedSpell on the player's open
 * SpellSelectionMenu, or logs a warning when f_36096_ holds some other menu.
 */
package net.eldevia.magispelling.network;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;
import net.eldevia.magispelling.Magispelling;
import net.eldevia.magispelling.data.Spell;
import net.eldevia.magispelling.gui.menu.SpellSelectionMenu;

public class PlayerSelectSpellMessage
{
    private final UUID entityId;
    private final Spell selected;

    public PlayerSelectSpellMessage(LivingEntity entity, Spell selected)
    {
        this.entityId = entity.m_20148_();
        this.selected = selected;
    }

    public PlayerSelectSpellMessage(FriendlyByteBuf buf)
    {
        this.entityId = buf.m_130259_();
        // Decoding mirrors write: the UUID first, then the Spell enum.
        this.selected = buf.m_130066_(Spell.class);
    }

    public void write(FriendlyByteBuf buf)
    {
        buf.m_130077_(this.entityId);
        buf.m_130068_(this.selected);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier)
    {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(()
                ->
        {
            // Requests for any UUID other than the sender's own are ignored.
            if(context.getSender() != null && context.getSender().m_20148_().equals(this.entityId))
            {
                if(context.getSender().m_9236_() instanceof ServerLevel level)
                {
                    Entity entity = level.m_8791_(this.entityId);
                    if(entity instanceof Player player)
                    {
                        // The choice is applied only while player.f_36096_ is a
                        // SpellSelectionMenu; otherwise the spell is dropped and only the warning
                        // below remains.
                        if(player.f_36096_ instanceof SpellSelectionMenu menu)
                        {
                            menu.setSelectedSpell(this.selected);
                        }
                        else
                        {
                            // The m_5446_() result is joined into the text through string
                            // concatenation.
                            Magispelling.LOGGER.warn("Player " + player.m_5446_() + " has not opened a spell selection menu");
                        }
                    }
                }
            }
        });

        return true;
    }
}
