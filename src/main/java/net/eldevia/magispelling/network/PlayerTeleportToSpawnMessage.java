/*
 * Client-to-server request to move the sending player to a spawn position, allowed once per entry
 * in TOTEM_USERS. The handler removes the sender's UUID and goes on only if it was present, so a
 * repeated request does nothing. It resolves spawnPos from server.m_129880_(player.m_8963_()) and
 * player.m_8961_() through Player.m_36130_. It then adds a chunk ticket at the target and plays a
 * sound there. Last, it moves the player either inside the current level or into spawnLevel.
 */
package net.eldevia.magispelling.network;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.TicketType;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class PlayerTeleportToSpawnMessage
{
    /**
     * Players whose totem has fired on the server since their last request; each may ask once.
     */
    public static final Set<UUID> TOTEM_USERS = new HashSet<>();

    private final UUID playerId;

    public PlayerTeleportToSpawnMessage(Player player)
    {
        this.playerId = player.m_20148_();
    }

    public PlayerTeleportToSpawnMessage(FriendlyByteBuf buf)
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
            ServerPlayer player = context.getSender();

            // Teleport the corresponding player to their spawn point, once per totem use
            if(player != null && player.m_20148_().equals(this.playerId) && TOTEM_USERS.remove(this.playerId))
            {
                MinecraftServer server = player.f_8924_;

                ServerLevel spawnLevel = server.m_129880_(player.m_8963_());
                BlockPos pos = player.m_8961_();
                Optional<Vec3> spawnPos;

                // When either is null, spawnPos stays empty and nothing else happens, but the UUID
                // has already been removed from TOTEM_USERS, so the request is used up.
                if(spawnLevel == null || pos == null)
                {
                    spawnPos = Optional.empty();
                }
                else
                {
                    spawnPos = Player.m_36130_(spawnLevel, pos, player.m_8962_(), player.m_8964_(), true);
                }

                if(spawnPos.isPresent())
                {
                    double x = spawnPos.get().f_82479_;
                    double y = spawnPos.get().f_82480_;
                    double z = spawnPos.get().f_82481_;
                    // The chunk is the one holding the block at the resolved position, for example
                    // x 33.5 and z -0.5 fall in chunk (2, -1).
                    ChunkPos chunkPos = new ChunkPos(BlockPos.m_274561_(x, y, z));

                    // The ticket is added before the player is moved, with level 1 and the
                    // player's network id as its key.
                    spawnLevel.m_7726_().m_8387_(TicketType.f_9448_, chunkPos, 1, player.m_19879_());

                    player.m_8127_();

                    if(player.m_5803_())
                    {
                        player.m_6145_(true, true);
                    }

                    // The value from m_8962_ is kept as the yaw for the teleport, and the pitch is
                    // set to 0.
                    float angle = player.m_8962_();

                    // The sound plays in the player's current level at the destination
                    // coordinates, before the move; the null first argument means no player is
                    // left out of hearing it.
                    player.m_9236_().m_6263_(null, x, y, z, SoundEvents.f_12052_, player.m_5720_(), 1.0F, 1.0F);

                    // In the same level the connection teleport is used, and the empty Set.of()
                    // makes all coordinates absolute; otherwise m_8999_ moves the player into
                    // spawnLevel.
                    if(spawnLevel == player.m_9236_())
                    {
                        player.f_8906_.m_9780_(x, y, z, angle, 0.0F, Set.of());
                    }
                    else
                    {
                        player.m_8999_(spawnLevel, x, y, z, angle, 0.0F);
                    }
                }
            }
        });

        return true;
    }
}
