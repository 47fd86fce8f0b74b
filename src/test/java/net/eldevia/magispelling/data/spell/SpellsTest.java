/*
 * Runs every spell from the console and checks what it leaves in the world. The cast helper
 * restarts the game, keeps the new player and writes the spell id into the held totem. The all
 * helper lists live entities of one class in the level's order, which the spawn helper and several
 * index lookups depend on. Tests that change a config value set it back in a finally block,
 * because the game is shared between tests.
 */
package net.eldevia.magispelling.data.spell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yellowbrossproductions.illageandspillage.entities.projectile.MagiArrowEntity;
import com.yellowbrossproductions.illageandspillage.entities.projectile.MagiFireballEntity;

import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.EvokerFangs;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.eldevia.magispelling.entity.PlayerAccess;
import net.eldevia.magispelling.entity.VexAccess;
import net.eldevia.magispelling.entity.misc.PlayerHealEntity;
import net.eldevia.magispelling.entity.summon.PlayerCrashagerEntity;
import net.eldevia.magispelling.entity.summon.PlayerDispenserEntity;
import net.eldevia.magispelling.entity.summon.PlayerKaboomerEntity;
import net.eldevia.magispelling.item.MagiTotemItem;

import org.junit.jupiter.api.Test;

/** Each spell cast with the totem from the console, and its effect in the world. */
class SpellsTest {
    private ServerPlayer player;

    /**
     * Each cast starts a new game, so no entities, effects or cooldowns carry over from an earlier
     * test.
     */
    private void cast(String spell) {
        Main.start();
        player = Main.server.player;
        Main.run("give magispelling:totem_of_magispelling");
        player.m_21205_().m_41784_().m_128359_(MagiTotemItem.SPELL_TAG, "magispelling:" + spell);
    }

    /**
     * The results keep the level's entity order, so index 0 is the oldest match.
     */
    private static <T> List<T> all(Class<T> type) {
        return Main.server.player.m_9236_().entityList().stream().filter(type::isInstance).map(type::cast).toList();
    }

    private static boolean has(LivingEntity entity, MobEffect effect) {
        return entity.m_21220_().stream().anyMatch(e -> e.m_19544_() == effect);
    }

    private Zombie zombie(String at) {
        Main.run("spawn minecraft:zombie " + at);
        // Takes the last zombie in the list, which is the one just spawned because new entities
        // are appended.
        return all(Zombie.class).get(all(Zombie.class).size() - 1);
    }

    @Test
    void fireballIsHeldThenThrownAndExplodesWithTheConfiguredSize() {
        cast("fireball");
        Zombie zombie = zombie("0 0 8");
        try {
            // A multiplier of 1.5 shows up as radius 4.50 in the explosion log checked below. The
            // finally block puts it back to 1.
            Main.run("config common fireball-explosion-multiplier 1.5");
            Main.run("use 20");
            MagiFireballEntity ball = all(MagiFireballEntity.class).get(0);
            assertEquals(2.4, ball.m_20189_(), 1e-6); // held before the player
            assertEquals(65.3, ball.m_20186_(), 1e-6);
            // The next 45 ticks of use throw the ball. It must then be removed, having exploded
            // near the zombie.
            Main.run("use 45");
            assertTrue(ball.m_213877_());
            assertTrue(Main.run("entities").contains("radius 4.50 by minecraft:player #" + player.m_19879_() + " hit [#" + zombie.m_19879_()));
            assertTrue(zombie.m_21223_() < 20);
        } finally {
            Main.run("config common fireball-explosion-multiplier 1");
        }
    }

    @Test
    void lifestealPullsAndDrainsAZombie() {
        cast("lifesteal");
        // Starting from 15 health means any rise above 15 must come from the drain.
        Main.run("hurt 5");
        Zombie zombie = zombie("6 0 0");
        Main.run("use 140");
        // The zombie spawned at block 6 stands at x 6.5, so a smaller x means it was pulled toward
        // the player.
        assertTrue(zombie.m_20185_() < 6.5 && zombie.m_21223_() < 20, Main.describe(zombie));
        assertTrue(player.m_21223_() > 15);
    }

    @Test
    void vexesAreOwnedOnTheTeamSpareTheOwnerAndWasteAway() {
        cast("vexes");
        // The team is set before casting, and every vex must end up on it.
        Main.run("team red");
        try {
            // Three vexes instead of the usual five. The finally block restores 5, which the next
            // test relies on when it counts five owned vexes.
            Main.run("config common summon-vex-amount 3");
            Main.run("use 40");
            List<Vex> vexes = all(Vex.class);
            assertEquals(3, vexes.size());
            for (Vex vex : vexes) {
                assertEquals(player, VexAccess.getOwner(vex));
                assertEquals("red", vex.m_5647_().m_5758_());
            }
            // After 100 ticks the vexes are alive with no target. After 200 more they have all
            // died away.
            Main.run("tick 100");
            assertTrue(vexes.stream().allMatch(vex -> vex.m_5448_() == null && vex.m_6084_()));
            Main.run("tick 200");
            assertTrue(all(Vex.class).isEmpty());
        } finally {
            Main.run("config common summon-vex-amount 5");
        }
    }

    @Test
    void vexesAttackWhatTheOwnerHitsDefendItAndSparePlayersWithTotems() {
        cast("vexes");
        Main.run("use 40");
        Zombie zombie = zombie("5 0 0");
        // Hitting the zombie makes every owned vex target it on the next tick.
        Main.run("hit " + zombie.m_19879_() + " 1");
        Main.run("tick 1");
        assertTrue(all(Vex.class).stream().allMatch(vex -> vex.m_5448_() == zombie));
        Zombie other = zombie("-5 0 0");
        all(Vex.class).forEach(vex -> vex.m_6710_(null));
        // Targets are cleared first, so aiming at the other zombie can only come from it attacking
        // the player.
        other.m_7327_(player);
        Main.run("tick 1");
        assertTrue(all(Vex.class).stream().allMatch(vex -> vex.m_5448_() == other));
        Main.run("spawn minecraft:vex 3 1 0"); // not owned: it goes for the nearest player without a totem
        // Index 5 is the wild vex, because the five owned ones were spawned earlier.
        Vex wild = all(Vex.class).get(5);
        Main.run("tick 1");
        assertNull(wild.m_5448_());
        // While the player holds the totem the wild vex ignores them. Emptying the hand makes the
        // player its target.
        Main.run("give empty");
        Main.run("tick 1");
        assertEquals(player, wild.m_5448_());
        all(Vex.class).subList(0, 5).forEach(vex -> vex.m_6710_(player)); // refused: their owner
        assertTrue(all(Vex.class).subList(0, 5).stream().allMatch(vex -> vex.m_5448_() == other));
    }

    @Test
    void fangrunLaysFangsWhereThePlayerLooks() {
        cast("fangrun");
        Main.run("look 90 0"); // west
        Main.run("use 52"); // three rows of 13, the nearest pushed like the rest but fangs stay put
        List<EvokerFangs> fangs = all(EvokerFangs.class);
        // Three rows of 13 give 39 fangs, yet only 13 distinct x values, all on the z 0.5 line at
        // y 64 and west of the player.
        assertEquals(39, fangs.size());
        assertEquals(13, fangs.stream().map(EvokerFangs::m_20185_).distinct().count());
        assertTrue(fangs.stream().allMatch(f -> f.m_20185_() < -0.7 && f.m_20185_() > -16 && Math.abs(f.m_20189_() - 0.5) < 0.01 && f.m_20186_() == 64), fangs.toString());
    }

    @Test
    void potionsSplashOthersButNotTheCaster() {
        cast("potions");
        // Four zombies surround the player two blocks away, so throws in any direction can reach
        // one.
        List<Zombie> zombies = List.of(zombie("2 0 0"), zombie("-2 0 0"), zombie("0 0 2"), zombie("0 0 -2"));
        Main.run("use 70");
        assertTrue(all(ThrownPotion.class).size() > 0);
        Main.run("tick 60"); // the last throws land
        // At least one zombie got the effect, while the caster got no effect at all.
        assertTrue(zombies.stream().anyMatch(zombie -> has(zombie, MobEffects.f_19597_)));
        assertTrue(player.m_21220_().isEmpty());
    }

    @Test
    void aThrownPotionSparesOnlyTheCasterOfTheSpell() {
        cast("potions");
        Level level = player.m_9236_();
        // The tagged potion must run first. The untagged one gives the player the effect, which
        // would then still be there for the tagged check.
        for (boolean spell : new boolean[] {true, false}) {
            ThrownPotion potion = new ThrownPotion(level, player);
            potion.m_37446_(PotionUtils.m_43552_(new ItemStack(Items.f_42736_), List.of(new MobEffectInstance(MobEffects.f_19614_, 200, 0))));
            potion.m_20256_(new Vec3(0, -1, 0));
            level.m_7967_(potion);
            // The tag is added after the potion enters the level but before any tick runs.
            if (spell) potion.m_20049_(PotionsSpell.POTION_TAG);
            Main.run("tick 3");
            assertEquals(!spell, has(player, MobEffects.f_19614_));
        }
    }

    @Test
    void crossbowSpinThrowsArrowsPullsThemBackThenShoots() {
        cast("crossbowspin");
        Zombie zombie = zombie("0 0 8");
        Main.run("use 13");
        List<MagiArrowEntity> thrown = all(MagiArrowEntity.class);
        // The first 13 ticks throw 60 arrows, all owned by the player and at least two blocks
        // above the ground.
        assertEquals(60, thrown.size());
        assertTrue(thrown.stream().allMatch(a -> a.m_19749_() == player && a.m_20186_() >= 66));
        Main.run("use 30");
        // Thirty more ticks pull every thrown arrow back. Twenty more fire regular arrows that
        // hurt the zombie.
        assertTrue(all(MagiArrowEntity.class).isEmpty());
        Main.run("use 20");
        assertTrue(all(Arrow.class).size() > 0 && zombie.m_21223_() < 20);
    }

    @Test
    void crashagerIsSummonedAndRidden() {
        cast("crashager");
        Main.run("use 70");
        // The player must be riding the summoned crashager, and it must be owned by them.
        PlayerCrashagerEntity crashager = assertInstanceOf(PlayerCrashagerEntity.class, player.m_20202_());
        assertEquals(player, crashager.getOwner());
    }

    @Test
    void dispenserIsThrown() {
        cast("dispenser");
        Main.run("use 31");
        PlayerDispenserEntity dispenser = all(PlayerDispenserEntity.class).get(0);
        // The dispenser flies upward, and its id is the only one recorded for the player.
        assertTrue(dispenser.m_20184_().f_82480_ > 0 && dispenser.getOwner() == player);
        assertEquals(List.of(dispenser.m_20148_()), PlayerAccess.getDispensers(player));
    }

    @Test
    void kaboomerIsSummonedAndRidden() {
        cast("kaboomer");
        Main.run("use 45");
        assertInstanceOf(PlayerKaboomerEntity.class, player.m_20202_());
    }

    @Test
    void healBanksDamageHealsWhenCompleteAndBreaksAbove30() {
        cast("heal");
        Main.run("hurt 10");
        // Starting at 10 health, 12 ticks of use place one heal circle.
        Main.run("use 12");
        assertEquals(1, all(PlayerHealEntity.class).size());
        Main.run("hurt 7");
        // Damage taken during the cast leaves health at 10 and is banked as 7 instead.
        assertEquals(10, player.m_21223_());
        assertEquals(7, PlayerAccess.getDamageTaken(player));
        Main.run("use 70");
        // Completing the cast brings health to 18 and adds an effect.
        assertEquals(18, player.m_21223_());
        assertTrue(has(player, MobEffects.f_19605_));
        Main.run("tick 80");
        Main.run("use 5");
        Main.run("hurt 19");
        Main.run("tick 11");
        // Two hits of 19 each total 38, over 30, which breaks the cast. Either hit alone stays
        // under 30.
        Main.run("hurt 19");
        Main.run("tick 1");
        assertNull(PlayerAccess.getCurrentSpell(player));
        // A broken cast clears the current spell, stops use and puts the held item on cooldown.
        assertTrue(!player.m_6117_() && player.m_36335_().m_41519_(player.m_21205_().m_41720_()));
        Main.run("tick 39");
        // After 39 more ticks the cooldown has ended, which is half the usual length.
        assertTrue(!player.m_36335_().m_41519_(player.m_21205_().m_41720_()), "half the cooldown");
    }
}
