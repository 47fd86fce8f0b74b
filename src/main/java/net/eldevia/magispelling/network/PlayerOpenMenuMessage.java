/*
 * Client-to-server request to open SpellSelectionMenu for the sending player. The request is
 * honoured only when the UUID matches the sender and the player has a MagiTotemItem in m_21205_()
 * or m_21206_(). The menu factory then checks m_21205_() again and passes SpellSelectionMenu a
 * slot index: inventory.f_35977_ when that stack is a totem, otherwise 40.
 */
package net.eldevia.magispelling.network;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkEvent;
import net.eldevia.magispelling.gui.menu.SpellSelectionMenu;
import net.eldevia.magispelling.item.MagiTotemItem;

public class PlayerOpenMenuMessage
{
    private final UUID entityId;

    public PlayerOpenMenuMessage(LivingEntity entity)
    {
        this.entityId = entity.m_20148_();
    }

    public PlayerOpenMenuMessage(FriendlyByteBuf buf)
    {
        this.entityId = buf.m_130259_();
    }

    public void write(FriendlyByteBuf buf)
    {
        buf.m_130077_(this.entityId);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier)
    {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(()
                ->
        {
            if(context.getSender() != null && context.getSender().m_20148_().equals(this.entityId))
            {
                if(context.getSender().m_9236_() instanceof ServerLevel level)
                {
                    Entity entity = level.m_8791_(this.entityId);

                    if(entity instanceof Player player)
                    {
                        // Used only for the gate on the next line; the factory below reads the
                        // stack again instead of capturing this value.
                        boolean holding = player.m_21205_().m_41720_() instanceof MagiTotemItem;

                        if(holding || (player.m_21206_().m_41720_() instanceof MagiTotemItem))
                        {
                            // Anonymous MenuProvider: its title is SpellSelectionMenu.NAME, and
                            // m_7208_ builds the menu with the container id and inventory it is
                            // given.
                            player.m_5893_(new MenuProvider()
                            {
                                @Override
                                public Component m_5446_()
                                {
                                    return SpellSelectionMenu.NAME;
                                }

                                @Override
                                public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player menuPlayer)
                                {
                                    // Evaluated when the menu is created. If the totem is only in
                                    // m_21206_() this is false, so 40 is passed, and a totem in
                                    // m_21205_() gives inventory.f_35977_.
                                    boolean holding = player.m_21205_().m_41720_() instanceof MagiTotemItem;
                                    return new SpellSelectionMenu(id, inventory, holding ? inventory.f_35977_ : 40);
                                }
                            });
                        }
                    }
                }
            }
        });

        return true;
    }
}
