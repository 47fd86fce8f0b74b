package net.eldevia.magispelling.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.eldevia.magispelling.entity.summon.PlayerDispenserEntity;
import net.eldevia.magispelling.util.EntityTracker;

import org.junit.jupiter.api.Test;

/** PlayerMixin applied: a server player keeps its spell state and its dispenser ids survive NBT. */
class PlayerAccessTest {

    @Test
    void playerKeepsSpellStateAndDispenserIdsThroughNbt() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.m_129783_();
        ServerPlayer player = new ServerPlayer(server, level, "Dev");
        PlayerAccess access = (PlayerAccess) player;

        assertEquals(-1, access.magispelling_getSpellId());
        access.magispelling_setSpellId(3);
        access.magispelling_setCastingTime(-5);
        assertEquals(3, access.magispelling_getSpellId());
        assertEquals(0, access.magispelling_getCastingTime());

        // A live dispenser tracked as the mod's join-level listener would, and an id with no entity.
        PlayerDispenserEntity dispenser = EntityType.Builder.<PlayerDispenserEntity>m_20704_(PlayerDispenserEntity::new,
                MobCategory.MISC).m_20712_("magispelling:player_dispenser").m_20615_(level);
        dispenser.setOwner(player);
        level.m_7967_(dispenser);
        EntityTracker.addEntity(dispenser.m_20148_(), level);
        UUID gone = UUID.randomUUID();
        access.magispelling_getDispensers().addAll(List.of(dispenser.m_20148_(), gone));

        CompoundTag tag = player.m_20240_(new CompoundTag());
        assertEquals(2, tag.m_128437_("SummonedDispensers", 10).size());

        // the owner still resolves to the old player object, whose UUID equals the loaded one's
        level.m_7967_(player);
        EntityTracker.addEntity(player.m_20148_(), level);
        ServerPlayer loaded = new ServerPlayer(server, level, "Dev");
        loaded.m_20258_(tag);
        assertEquals(List.of(dispenser.m_20148_()), ((PlayerAccess) loaded).magispelling_getDispensers());
    }
}
