/*
 * Exercises the totem's spells through console commands on one server player. Each test starts the
 * game, gives a totem to the main hand and writes the chosen spell id into that stack's tag.
 * Cooldown is measured by ticking the server until the player's cooldown tracker releases the
 * totem item. Config values changed mid-test are put back in finally blocks, so a failed assertion
 * does not leave them changed for the next test.
 */
package net.eldevia.magispelling.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.eldevia.magispelling.data.spell.PotionsSpell;
import net.eldevia.magispelling.entity.PlayerAccess;

import org.junit.jupiter.api.Test;

/** Casting with the totem, its cooldowns and use conditions, and the config that gates the spells. */
class MagiTotemCastingTest {
    /**
     * Set by start(); null until a test calls it.
     */
    private ServerPlayer player;

    private void start() {
        Main.start();
        player = Main.server.player;
        // select() writes to the main-hand stack, so it relies on this give placing the totem
        // there.
        Main.run("give magispelling:totem_of_magispelling");
    }

    private void select(String spell) {
        // Acts on whatever the main hand holds now, so it must follow start() or any give that
        // replaces the totem.
        player.m_21205_().m_41784_().m_128359_(MagiTotemItem.SPELL_TAG, "magispelling:" + spell);
    }

    /** Ticks until the totem's cooldown is over; how many it took. */
    private int cooldown() {
        int n = 0;
        // Returns 0 without ticking when no cooldown is active; otherwise counts server ticks
        // until the tracker clears.
        for (; player.m_36335_().m_41519_(ModItems.MAGI_TOTEM.get()); n++) Main.server.tick();
        return n;
    }

    @Test
    void castingEndsWithTheFullCooldownAndReleasingEarlyWithPartOrNone() {
        start();
        select("lifesteal");
        Main.run("use 30");
        Main.run("release"); // still winding up
        // A release during the wind-up leaves no cooldown at all.
        assertEquals(0, cooldown());
        Main.run("use 87");
        Main.run("release"); // 52 of 104 ticks done: 0.75 of 80
        assertEquals(60, cooldown());
        // After an early release the player is no longer using the item.
        assertFalse(player.m_6117_());
        Main.run("use 141");
        // Held for 141 ticks, the cast runs to its end by itself, so the player report shows no
        // spell and zero casting time.
        assertTrue(Main.run("player").contains("spell: null, casting time 0\n"));
        assertEquals(79, cooldown()); // 80: the tick it ended on counts
        select("vexes"); // instant: released after its wind-up it costs the full cooldown
        Main.run("use 21");
        Main.run("release");
        assertEquals(80, cooldown());
        try {
            Main.run("config common spell-cooldown-multiplier 0.5");
            Main.run("use 42");
            // Half of 80 is 40, one less counted for the same reason as the 79 above: the tick the
            // cast ended on already counts.
            assertEquals(39, cooldown());
            Main.run("config common spell-cooldown-multiplier 0");
            Main.run("use 42");
            // At 0 there is no cooldown, so cooldown() returns without a single tick.
            assertEquals(0, cooldown());
        } finally {
            Main.run("config common spell-cooldown-multiplier 1");
        }
    }

    @Test
    void spellsAreRefusedByTheirConfigZerosTheOffHandLimitsAndRiding() {
        start();
        assertEquals("use Totem of Magispelling: FAIL\nticked 1\n", Main.run("use")); // no spell selected
        // Each row is a spell, the config key that disables it when set to 0, and the value put
        // back afterwards.
        String[][] zeros = {{"fireball", "fireball-explosion-multiplier", "1"}, {"vexes", "summon-vex-amount", "5"},
                {"fangrun", "fangrun-range-multiplier", "1"}, {"crashager", "crashager-lifetime", "120"},
                {"dispenser", "dispenser-limit", "3"}, {"kaboomer", "kaboomer-explosion-multiplier", "1"}};
        for (String[] zero : zeros) {
            select(zero[0]);
            Main.run("config common " + zero[1] + " 0");
            Main.run("use 2");
            Main.run("config common " + zero[1] + " " + zero[2]);
            // The use started while the key was 0 must not be in progress; the spell name labels a
            // failure.
            assertFalse(player.m_6117_(), zero[0]);
        }
        select("dispenser");
        Main.run("config common dispenser-limit 1");
        try {
            Main.run("use 41");
            // Eighty ticks outlast the 80-tick cooldown, so only the limit of one can refuse the
            // next use.
            Main.run("tick 80");
            Main.run("use 2");
            assertFalse(player.m_6117_(), "limit reached");
        } finally {
            Main.run("config common dispenser-limit 3");
        }
        select("fireball");
        Main.run("give magispelling:totem_of_magispelling off");
        player.m_21206_().m_41784_().m_128359_(MagiTotemItem.SPELL_TAG, "magispelling:fireball");
        Main.run("useoff 2");
        assertFalse(player.m_6117_(), "off hand while the main hand holds a totem");
        // With the main hand emptied, the same off-hand use is allowed.
        Main.run("give empty");
        Main.run("useoff 2");
        assertTrue(player.m_6117_());
        // Ends the off-hand cast before the main hand gets a totem again.
        Main.run("release");
        Main.run("give magispelling:totem_of_magispelling");
        select("crashager");
        // Cooldown is turned off so the fireball cast right after the crashager can be refused
        // only because the player is riding.
        Main.run("config common spell-cooldown-multiplier 0");
        try {
            Main.run("use 70");
            select("fireball");
            Main.run("use 2");
            // Checks both that the player has a vehicle and that the fireball use did not start.
            assertTrue(player.m_20202_() != null && !player.m_6117_(), "riding a summon");
        } finally {
            Main.run("config common spell-cooldown-multiplier 1");
        }
    }

    @Test
    void reloadedPotionListBecomesThePotionsSpell() {
        start();
        select("potions");
        try {
            Main.run("config common potion-spell-effects [\"minecraft:poison\", \"minecraft:unknown\"]");
            MobEffectInstance poison = new MobEffectInstance(MobEffects.f_19614_, 900, 0);
            // The unknown id is dropped: only poison remains, for 900 ticks at amplifier 0.
            assertEquals(List.of(poison.toString()), PotionsSpell.POTIONS.stream().map(Object::toString).toList());
            // The spell's icon colour must equal what PotionUtils computes for that same
            // one-effect list.
            assertEquals(PotionUtils.m_43564_(List.of(poison)), PotionsSpell.ICON.m_41783_().m_128451_("CustomPotionColor"));
            Main.run("spawn minecraft:zombie 2 0 0");
            Main.run("use 70");
            Main.run("tick 60"); // the last throws land
            // Index 1 of the level's entity list is taken as the spawned zombie.
            Zombie zombie = (Zombie) Main.server.player.m_9236_().entityList().get(1);
            assertTrue(zombie.m_21220_().stream().anyMatch(e -> e.m_19544_() == MobEffects.f_19614_));
            // Longer than the 80-tick cooldown, so the next use is judged only on the empty effect
            // list.
            Main.run("tick 300");
            Main.run("config common potion-spell-effects []");
            Main.run("use 2");
            assertFalse(player.m_6117_(), "no effects, no spell");
        } finally {
            // Resets the list to a single strong_slowness entry whatever the outcome.
            Main.run("config common potion-spell-effects [\"minecraft:strong_slowness\"]");
        }
    }
}
