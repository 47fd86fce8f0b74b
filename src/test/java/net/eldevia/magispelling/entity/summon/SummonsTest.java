/*
 * Plays the mod's summons through console commands on Main: the crashager and kaboomer mounts,
 * thrown dispensers with their illashooters, and the heal circle. start opens a fresh game before
 * each test and fills the player and level fields every helper reads, so no helper works before
 * it. The helpers build summons as the spells do, add zombies as targets and cast a spell from a
 * totem, while restoreConfig resets the three settings the tests change.
 */
package net.eldevia.magispelling.entity.summon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.eldevia.magispelling.entity.ISummonedVehicle;
import net.eldevia.magispelling.entity.ModEntities;
import net.eldevia.magispelling.entity.PlayerAccess;
import net.eldevia.magispelling.entity.misc.PlayerHealEntity;
import net.eldevia.magispelling.item.MagiTotemItem;
import net.eldevia.magispelling.util.EntityTracker;
import net.eldevia.magispelling.util.EntityUtil;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The summons as the player meets them in the single-player game. */
class SummonsTest {
    private ServerPlayer player;
    private ServerLevel level;

    @BeforeEach
    void start() {
        Main.start();
        player = Main.server.player;
        level = (ServerLevel) player.m_9236_();
    }

    /**
     * Sets lifetime 120, dispenser limit 3 and illashooter limit 5 through console commands,
     * whatever a test left behind.
     */
    @AfterEach
    void restoreConfig() {
        Main.run("config common crashager-lifetime 120");
        Main.run("config common dispenser-limit 3");
        Main.run("config common illashooter-limit 5");
    }

    /** As the crashager and kaboomer spells summon. */
    private <T extends Mob & ISummonedVehicle> T summon(T summon) {
        summon.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.f_20885_, player.m_146909_());
        EntityUtil.addSummonToTeam(player, summon);
        level.m_7967_(summon);
        // onSummoned runs last, after the summon is teamed and in the level; the crashager test
        // then expects it as what the player rides.
        summon.onSummoned(player);
        return summon;
    }

    /** As the dispenser spell throws one (straight up here). */
    private PlayerDispenserEntity throwDispenser() {
        PlayerDispenserEntity dispenser = ModEntities.PLAYER_DISPENSER.get().m_20615_(level);
        // Three blocks above the player with 0.6 upward, so it rises and falls back, the landing
        // the tests wait for.
        dispenser.m_20219_(player.m_20182_().m_82520_(0, 3, 0));
        dispenser.m_20334_(0, 0.6, 0);
        dispenser.setOwner(player);
        dispenser.setInMotion(true);
        level.m_7967_(dispenser);
        // The id goes into the owner's list as the spell would add it; the list tests then check
        // it is pruned and capped.
        PlayerAccess.getDispensers(player).add(dispenser.m_20148_());
        return dispenser;
    }

    private LivingEntity spawn(String offset) {
        Main.run("spawn minecraft:zombie " + offset);
        List<Entity> all = level.entityList();
        // Takes the last entity in the list, assuming the new zombie is appended at the end.
        return (LivingEntity) all.get(all.size() - 1);
    }

    private void cast(String spell, int ticks) {
        Main.run("give magispelling:totem_of_magispelling");
        // Writes the spell id into the held totem's tag under SPELL_TAG before use runs for the
        // given ticks.
        player.m_21205_().m_41784_().m_128359_(MagiTotemItem.SPELL_TAG, spell);
        Main.run("use " + ticks);
    }

    @Test
    void crashagerCarriesItsOwnerChargesHurtsOthersAndExplodes() {
        PlayerCrashagerEntity crashager = summon(new PlayerCrashagerEntity(ModEntities.PLAYER_CRASHAGER.get(), level));
        assertSame(crashager, player.m_20202_());
        LivingEntity zombie = spawn("2 0 0");
        Main.run("tick");
        // After one tick with the zombie two blocks away it must be down to 5 and pushed more than
        // 2.5 past the crashager.
        assertEquals(5.0F, zombie.m_21223_());
        assertTrue(zombie.m_20185_() > crashager.m_20185_() + 2.5, "knocked back");
        // Read once to empty the client record, so the roar must come from the attack.
        Main.run("client");
        Main.run("attack");
        assertTrue(Main.run("client").contains("ravager_roar"));
        Main.run("tick 35");
        assertTrue(crashager.m_20189_() > 3, "charged ahead");
        Main.run("config common crashager-lifetime 40");
        // After 36 ticks the lifetime drops to 40, and within 10 more the crashager is gone with
        // its blast heard while the owner stays at 20.
        Main.run("tick 10");
        assertTrue(crashager.m_213877_());
        assertTrue(Main.run("client").contains("generic.explode"));
        assertEquals(20.0F, player.m_21223_());

        // a big-brain owner steers it; getting off makes it explode
        Main.run("config common crashager-lifetime 120");
        // Worn on the head, the big brain lets the owner steer: W held for 5 ticks must move it
        // more than 1 along x.
        Main.run("give magispelling:big_brain head");
        crashager = summon(new PlayerCrashagerEntity(ModEntities.PLAYER_CRASHAGER.get(), level));
        Main.run("look -90 0");
        double x = crashager.m_20185_();
        Main.run("key w");
        Main.run("tick 5");
        Main.run("key w");
        assertTrue(crashager.m_20185_() > x + 1, "walked east");
        // The first shift reports the dismount and the second releases the key; a tick later the
        // crashager is gone and the owner unhurt.
        assertTrue(Main.run("key shift").contains("dismounted"));
        Main.run("key shift");
        Main.run("tick");
        assertTrue(crashager.m_213877_());
        assertEquals(20.0F, player.m_21223_());
    }

    @Test
    void kaboomerKeepsItsOwnerTeleportsWhereTheOwnerLooksAndExplodesInSevenBlasts() {
        PlayerKaboomerEntity kaboomer = summon(new PlayerKaboomerEntity(ModEntities.PLAYER_KABOOMER.get(), level));
        // Unlike the crashager, the kaboomer keeps its rider.
        assertTrue(Main.run("key shift").contains("cannot dismount"));
        Main.run("key shift");
        Main.run("look 0 45");
        Main.run("tick 11");
        Main.run("client");
        Main.run("attack");
        Vec3 first = kaboomer.m_20182_();
        // After 11 ticks an attack while looking down 45 degrees must move it more than 3 along z.
        assertTrue(first.f_82481_ > 3, "teleported where the owner looks");
        assertTrue(Main.run("client").contains("EntitySetPosMessage"));
        // The copy from Main.server.twin must stand at the same position.
        assertEquals(first, Main.server.twin(kaboomer).m_20182_());
        Main.run("tick 31");
        Main.run("attack block");
        // After 31 more ticks a block attack without the big brain leaves it in place.
        assertEquals(first, kaboomer.m_20182_(), "only once");
        Main.run("give magispelling:big_brain head");
        Main.run("attack block");
        assertNotEquals(first, kaboomer.m_20182_(), "again with the big brain");

        Main.run("tick 60");
        assertTrue(kaboomer.m_213877_());
        // One more piece than sounds, so 8 pieces are the seven blasts; the owner stays at 20.
        assertEquals(8, Main.run("client").split("generic.explode").length);
        assertEquals(20.0F, player.m_21223_());
    }

    @Test
    void dispenserLandsSpawnsShootersThatShootWhatTheOwnerHitsAndIsKeptAcrossSaves() {
        // One shooter allowed, so the count must stay 1 before and after the save.
        Main.run("config common illashooter-limit 1");
        PlayerDispenserEntity dispenser = throwDispenser();
        Main.run("tp 0.5 64 -4");
        Main.run("tick 90");
        assertFalse(dispenser.isInMotion());
        assertEquals(1, dispenser.getShooterList().size());
        LivingEntity zombie = spawn("4 0 4");
        // The owner's hit takes 1; falling under 19 after 80 ticks means a shooter hit it too.
        Main.run("hit " + zombie.m_19879_() + " 1");
        Main.run("tick 80");
        assertTrue(zombie.m_21223_() < 19.0F, "shot");

        Main.run("save");
        PlayerDispenserEntity loaded = (PlayerDispenserEntity) EntityTracker.getEntity(dispenser.m_20148_());
        // After the save the tracker returns a new object for the same UUID, and the owner's list
        // holds that id alone.
        assertNotSame(dispenser, loaded);
        assertEquals(List.of(loaded.m_20148_()), PlayerAccess.getDispensers(player));
        assertEquals(1, loaded.getShooterList().size());
        Main.run("tick 100");
        // 100 more ticks still give one shooter within 64 blocks, so the loaded dispenser keeps
        // the limit.
        assertEquals(1, level.m_45976_(PlayerIllashooterEntity.class, player.m_20191_().m_82400_(64)).size());
    }

    @Test
    void dispenserListKeepsLiveDispensersOnlyAndCapsCasts() {
        // Limit 1, so the single thrown dispenser already fills it.
        Main.run("config common dispenser-limit 1");
        PlayerDispenserEntity dispenser = throwDispenser();
        PlayerAccess.getDispensers(player).add(UUID.randomUUID());
        Main.run("tick");
        // One tick prunes the id with no entity and keeps the live one.
        assertEquals(List.of(dispenser.m_20148_()), PlayerAccess.getDispensers(player));
        cast("magispelling:dispenser", 1);
        assertFalse(player.m_6117_(), "at the limit");

        Main.run("hit " + dispenser.m_19879_() + " 20");
        Main.run("tick");
        // A 20 hit and a tick empty the list, and using the totem works again.
        assertTrue(PlayerAccess.getDispensers(player).isEmpty());
        Main.run("use 1");
        assertTrue(player.m_6117_());
    }

    @Test
    void summonsSpareTheirOwnersAndTeammates() {
        PlayerCrashagerEntity crashager = summon(new PlayerCrashagerEntity(ModEntities.PLAYER_CRASHAGER.get(), level));
        LivingEntity zombie = spawn("10 0 0");
        assertFalse(crashager.canHurt(player));
        assertTrue(crashager.canHurt(zombie));
        Main.run("team red");
        // Only the owner joins red; the teamless crashager still spares it.
        assertFalse(crashager.canHurt(player), "the teamless mount spares its owner");
        var red = level.m_6188_().m_83489_("red");
        level.m_6188_().m_6546_(crashager.m_6302_(), red);
        // In red, the crashager still targets the teamless zombie and spares it once it joins red.
        assertTrue(crashager.canHurt(zombie));
        level.m_6188_().m_6546_(zombie.m_6302_(), red);
        assertFalse(crashager.canHurt(zombie));
        Main.run("team none");
        // Removed so it cannot act on the illashooter checks.
        crashager.m_146870_();

        // illashooters never take their player, their dispenser or each other as targets
        PlayerDispenserEntity dispenser = throwDispenser();
        // 130 ticks let the dispenser land and spawn; the first shooter within 64 blocks is
        // tested.
        Main.run("tick 130");
        PlayerIllashooterEntity shooter = level.m_45976_(PlayerIllashooterEntity.class, dispenser.m_20191_().m_82400_(64)).get(0);
        shooter.m_6710_(player);
        assertNull(shooter.m_5448_());
        // Hitting the shooter and then the dispenser, each with 5 ticks after, must leave every
        // nearby shooter without a target.
        for (Entity own : List.of(shooter, dispenser)) {
            Main.run("hit " + own.m_19879_() + " 1");
            Main.run("tick 5");
            for (PlayerIllashooterEntity each : level.m_45976_(PlayerIllashooterEntity.class, dispenser.m_20191_().m_82400_(64))) {
                assertNull(each.m_5448_(), "after " + own);
            }
        }
    }

    @Test
    void explosionOfASummonSparesItsOwner() {
        PlayerKaboomerEntity kaboomer = summon(new PlayerKaboomerEntity(ModEntities.PLAYER_KABOOMER.get(), level));
        LivingEntity zombie = spawn("2 0 0");
        // A blast sourced from the kaboomer spares the owner but hurts the zombie; sourced from
        // the zombie, the same blast hurts the owner.
        level.m_254849_(kaboomer, kaboomer.m_20185_(), kaboomer.m_20186_(), kaboomer.m_20189_(), 3.0F, Level.ExplosionInteraction.NONE);
        assertEquals(20.0F, player.m_21223_());
        assertTrue(zombie.m_21223_() < 20.0F);
        level.m_254849_(zombie, kaboomer.m_20185_(), kaboomer.m_20186_(), kaboomer.m_20189_(), 3.0F, Level.ExplosionInteraction.NONE);
        assertTrue(player.m_21223_() < 20.0F, "another's blast hurts");
    }

    @Test
    void healCircleFollowsTheCasterUntilTheSpellEnds() {
        cast("magispelling:heal", 3);
        // Three ticks of use put the circle within 2 blocks of the player.
        PlayerHealEntity heal = level.m_45976_(PlayerHealEntity.class, player.m_20191_().m_82400_(2)).get(0);
        Main.run("tp 5 64 5");
        Main.run("tick");
        assertEquals(player.m_20182_(), heal.m_20182_());
        Main.run("release");
        Main.run("tick");
        assertTrue(heal.m_213877_());
    }
}
