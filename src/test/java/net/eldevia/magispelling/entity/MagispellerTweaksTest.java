/*
 * Drives the Magispeller boss through console commands on Main and checks the mod's changes to it:
 * damage taken by attack phase and distance, cooldown speed, a movement lock during one attack, a
 * dance when the raiders win, and the raid boss announcement and leadership. Each test restarts
 * the game with Main.start, and private members of the boss are reached by reflection so an attack
 * phase or cooldown can be forced. Config values are static and shared between tests, so any test
 * that changes one relies on restoreConfig to put it back.
 */
package net.eldevia.magispelling.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yellowbrossproductions.illageandspillage.entities.FakeMagispellerEntity;
import com.yellowbrossproductions.illageandspillage.entities.MagispellerEntity;
import com.yellowbrossproductions.illageandspillage.entities.projectile.MagiFireballEntity;
import com.yellowbrossproductions.illageandspillage.init.ModEntityTypes;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.phys.Vec3;
import net.eldevia.magispelling.Config;
import net.eldevia.magispelling.item.ModItems;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The mod's Magispeller tweaks, its dance after a won raid and the raid boss tweak, played from the console. */
class MagispellerTweaksTest {

    /**
     * Runs after every test, passed or failed, restoring what the other tests assume: stronger
     * Magispeller and boss tweak on, dance off, multiplier 1.0.
     */
    @AfterEach
    void restoreConfig() {
        Config.COMMON.STRONGER_MAGISPELLER.set(true);
        Config.COMMON.MAGISPELLER_DANCE.set(false);
        Config.COMMON.BOSS_RANDOMIZER_TWEAK.set(true);
        Config.COMMON.FIREBALL_EXPLOSION_MULTIPLIER.set(1.0);
    }

    /**
     * Goes through Main.server.player, so it only works once Main.start has set up a player.
     */
    private static ServerLevel level() {
        return (ServerLevel) Main.server.player.m_9236_();
    }

    /**
     * Returns the first entity of the type in list order; when there is none, orElseThrow fails
     * the test, so each call also asserts presence.
     */
    private static <T> T find(Class<T> type) {
        return level().entityList().stream().filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
    }

    private static MagispellerEntity spawn() {
        Main.start();
        Main.run("spawn illageandspillage:magispeller");
        Main.run("tick 5");
        return find(MagispellerEntity.class);
    }

    /**
     * setAttack is private, so it is reached by reflection; type 0 with 0 ticks is how the tests
     * leave an attack.
     */
    private static void attack(MagispellerEntity magi, int type, int ticks) throws Exception {
        Method set = MagispellerEntity.class.getDeclaredMethod("setAttack", int.class, int.class);
        set.setAccessible(true);
        set.invoke(magi, type, ticks);
    }

    private static Field cooldown(String name) throws Exception {
        Field f = MagispellerEntity.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /**
     * Returns the health lost to one hit; f_19802_ is zeroed first, the field the claw check below
     * sets to 14, so earlier hits leave nothing in it.
     */
    private static float hit(MagispellerEntity magi, int amount) {
        float before = magi.m_21223_();
        magi.f_19802_ = 0;
        Main.run("hit " + magi.m_19879_() + " " + amount);
        return before - magi.m_21223_();
    }

    /** The client's sounds line: what was heard since the last look. */
    private static String heard() {
        return Main.run("client").split("\n")[0];
    }

    @Test
    void strongerMagispeller() throws Exception {
        MagispellerEntity magi = spawn();
        // With armour 10 a 30 hit becomes 30 × (1 − 2/25) = 27.6, as 10/5 = 2 outweighs 10 − 30/2,
        // and the 10 hit while healing becomes 10 × (1 − 5/25) = 8.
        assertTrue(Main.run("entities").contains("armor 10"));
        // close and idle: the full hit, less 10 armour; below 180 health it becomes active and attacks
        assertEquals(27.6F, hit(magi, 30), 0.01F);
        // One tick lets the boss react to its lower health before its attack type must differ from
        // 0.
        Main.run("tick 1");
        assertNotEquals(0, magi.getAttackType());
        attack(magi, 10, 5); // healing: full damage
        assertEquals(8.0F, hit(magi, 10), 0.01F);
        attack(magi, 1, 5); // any other attack: halved
        assertEquals(3.5F, hit(magi, 10), 0.01F);
        attack(magi, 0, 0);
        Main.run("tp 20 64 0"); // over 12 blocks away: halved, capped at 20
        // The 60 hit is halved to 30, capped at 20, then armour takes 2/25: 20 × 0.92 = 18.4.
        assertEquals(18.4F, hit(magi, 60), 0.01F);
        Main.run("tp 0.5 64 0.5");

        // its hits land again once the player's hurt time is below 15
        ServerPlayer player = Main.server.player;
        DamageSource claw = magi.m_269291_().m_269333_(magi);
        assertTrue(player.m_6469_(claw, 2.0F));
        // 14 is the highest value below 15, so the second hit tests the edge of that limit.
        player.f_19802_ = 14;
        assertTrue(player.m_6469_(claw, 2.0F));

        // a faker's owner is put out and is faking
        magi.m_20254_(5);
        // Making the boss owner of a faker must by itself change m_20094_ and set faking, though
        // the faker is never added to the level.
        new FakeMagispellerEntity(ModEntityTypes.FakeMagispeller.get(), level()).setOwner(magi);
        assertEquals(0, magi.m_20094_());
        assertTrue(magi.isFaking());

        // killed: a magi totem drops
        hit(magi, 1000);
        // Forty-five ticks after the killing hit, the first item entity in the level must hold the
        // magi totem.
        Main.run("tick 45");
        assertEquals(ModItems.MAGI_TOTEM.get(), find(ItemEntity.class).m_32055_().m_41720_());
    }

    @Test
    void fireballFangsAndHealCircle() throws Exception {
        // Set before spawning; radius 4.50 at the explosion check then means an unscaled radius of
        // 3 × 1.5.
        Config.COMMON.FIREBALL_EXPLOSION_MULTIPLIER.set(1.5);
        MagispellerEntity magi = spawn();
        attack(magi, 1, 13);
        Main.run("tick 1");
        MagiFireballEntity ball = find(MagiFireballEntity.class);
        // held 1.3 up and 1.9 ahead when looking straight on
        assertEquals(magi.m_20182_().m_82520_(0, 1.3, 1.9).m_82554_(ball.m_20182_()), 0.0, 1e-6);
        magi.m_146926_(90.0F); // looks down: batted into the floor at tick 58
        // Attack 1 started at 13 and a tick ran, so 50 more reach tick 64, past the 58 named
        // above.
        Main.run("tick 50");
        assertTrue(ball.m_213877_());
        // Only the latest explosion is read, so earlier blasts do not matter.
        assertTrue(level().explosions.get(level().explosions.size() - 1).toString().contains("radius 4.50"));

        // fang particles sit on the floor (y 64), not at the lower height given
        var particles = Minecraft.m_91087_().f_91073_.particles;
        // Cleared so the count of 8 holds only what createSpellParticles adds.
        particles.clear();
        magi.createSpellParticles(5.5, 0.5, 63.2, 66.0);
        assertEquals(8, particles.size());
        assertTrue(particles.stream().allMatch(p -> p.contains(" 64.00 ")), particles.toString());

        Main.run("spawn illageandspillage:magi_heal");
        Main.run("tick 130");
        assertTrue(Main.run("client").contains("heal circle scale(1.62, 1.00, 1.62)"));
    }

    @Test
    void cooldownsRunFasterOnlyIdleBelowHalfHealth() throws Exception {
        MagispellerEntity magi = spawn();
        Field fireball = cooldown("fireballCooldown");
        Field fakers = cooldown("fakersCooldown");
        fireball.setInt(magi, 100);
        fakers.setInt(magi, 100);
        magi.setFaking(true);
        magi.m_21153_(99.0F);
        Main.run("tick 1");
        // Idle, faking and below half, the fireball cooldown falls by 2 in one tick, 100 to 98.
        assertEquals(98, fireball.getInt(magi));
        assertEquals(100, fakers.getInt(magi)); // paused while faking
        magi.m_21153_(100.0F); // half exactly: the usual one
        Main.run("tick 1");
        assertEquals(97, fireball.getInt(magi));
        magi.m_21153_(99.0F);
        attack(magi, 5, 1); // while attacking: the usual one
        Main.run("tick 1");
        assertEquals(96, fireball.getInt(magi));
        attack(magi, 0, 0);
        Config.COMMON.STRONGER_MAGISPELLER.set(false);
        Main.run("tick 1");
        // The boss is idle and below half again, yet with the tweak off the drop stays 1, 96 to
        // 95.
        assertEquals(95, fireball.getInt(magi));
    }

    @Test
    void movementLockedOutsideTickInCrossbowSpinTicks40To59() throws Exception {
        MagispellerEntity magi = spawn();
        Vec3 push = new Vec3(1.0, 0.0, 0.0);
        // Each row is attack type, attack ticks and expected x after a push of 1: type 7 drops the
        // push at 40 and 59 but not at 39 or 60, and type 4 at 45 keeps it.
        int[][] cases = {{7, 40, 0}, {7, 59, 0}, {7, 39, 1}, {7, 60, 1}, {4, 45, 1}};
        for (int[] c : cases) {
            // Set to f_82478_ first so the value read after the push comes from this case alone.
            magi.m_20256_(Vec3.f_82478_);
            attack(magi, c[0], c[1]);
            magi.m_20256_(push);
            assertEquals(c[2], magi.m_20184_().f_82479_, 0.0, c[0] + "/" + c[1]);
        }
        // inside its own tick it still moves: falling from the air while locked
        magi.m_6034_(magi.m_20185_(), 70.0, magi.m_20189_());
        attack(magi, 7, 45);
        Main.run("tick 1");
        // Placed at y 70 under the same lock, a tick later the vertical value must be negative.
        assertTrue(magi.m_20184_().f_82480_ < 0.0);
        Config.COMMON.STRONGER_MAGISPELLER.set(false);
        magi.m_20256_(push);
        // With the tweak off, the same lock no longer drops the push.
        assertEquals(1.0, magi.m_20184_().f_82479_, 0.0);
    }

    @Test
    void dancesWithoutJumpingWhenTheRaidersWin() {
        Config.COMMON.MAGISPELLER_DANCE.set(true);
        Main.start();
        Main.run("raid");
        Main.run("tick 20"); // the boss joins the raid and lands
        Main.run("tp 300 64 0"); // the players leave: the raid is lost
        Main.run("tick 1");
        MagispellerEntity magi = find(MagispellerEntity.class);
        // Recorded so the exact comparison after 100 ticks fails on any jump.
        double y = magi.m_20186_();
        Main.run("tick 100");
        assertTrue(magi.m_37888_());
        assertEquals(y, magi.m_20186_(), 0.0);
        String drawn = Main.run("client");
        // The drawn model must list right_arm at that indent and no shared arms part; the dump is
        // printed on failure.
        assertTrue(drawn.contains("        right_arm") && !drawn.contains("        arms "), drawn);
    }

    @Test
    void raidBossFromTheAddOnsListLeadsAndIsAnnounced() {
        Main.start();
        // The raid report must name one leader, and the boss must exist.
        assertTrue(Main.run("raid").contains("leaders [1]"));
        find(MagispellerEntity.class);
        assertTrue(heard().contains("illageandspillage:entity.bossrandomizer.boss"));
        // heard at 213 consumed the earlier sounds, so after sync only this wave, 200 blocks off,
        // can add one.
        new Raid(level(), new BlockPos(200, 64, 0), 1).spawnWave(); // too far to hear
        Main.server.sync();
        assertFalse(heard().contains("bossrandomizer"));

        Config.COMMON.BOSS_RANDOMIZER_TWEAK.set(false);
        Main.start();
        Main.run("raid");
        // Read before find so only the raid start's sounds are in it.
        String sounds = heard();
        find(MagispellerEntity.class);
        assertTrue(sounds.contains("minecraft:event.raid.horn") && !sounds.contains("bossrandomizer"), sounds);
    }

    @Test
    void theSpawnedBossLeadsTheWaveInsteadOfTheGamesRaiders() {
        Main.start();
        Main.run("raid");
        String entities = Main.run("entities");
        // Split gives one more piece than matches, so 4 means four pillagers; this holds while the
        // text does not end with the name, as split drops trailing empty pieces.
        assertEquals(4, entities.split("minecraft:pillager").length - 1, entities);
        assertEquals(List.of("illageandspillage:magispeller"), leaders(entities));

        Config.COMMON.BOSS_RANDOMIZER_TWEAK.set(false);
        Main.start();
        Main.run("raid");
        assertEquals(List.of("minecraft:pillager"), leaders(Main.run("entities")));
    }

    /**
     * Keeps lines ending in "raid leader" and returns each one's second space-separated word, in
     * listing order.
     */
    private static List<String> leaders(String entities) {
        return entities.lines().filter(line -> line.endsWith("raid leader")).map(line -> line.split(" ")[1]).toList();
    }
}
