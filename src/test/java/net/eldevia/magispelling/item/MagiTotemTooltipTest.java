/*
 * Checks the totem's tooltip in three states: no spell, a spell written to the tag and synced, and
 * Shift held with the cooldown multiplier at 1.5. Shift is released and the multiplier restored to
 * the value read before the change, even when an assertion fails.
 */
package net.eldevia.magispelling.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.client.main.Main;
import net.eldevia.magispelling.Config;

import org.junit.jupiter.api.Test;

/** The totem's tooltip without a spell, with one, and with shift held (cooldown scaled by the config). */
class MagiTotemTooltipTest {

    @Test
    void tooltipShowsHintSpellAndTimes() {
        Main.start();
        Main.run("give magispelling:totem_of_magispelling");
        assertEquals("Totem of Magispelling\nNo spell selected\nHold the totem and press G to choose one\n", Main.run("tooltip"));
        Main.server.player.m_21205_().m_41784_().m_128359_(MagiTotemItem.SPELL_TAG, "magispelling:fireball");
        Main.server.sync();
        assertEquals("Totem of Magispelling\nSelected spell: Fireball\nHold Shift for details\n", Main.run("tooltip"));
        double multiplier = Config.COMMON.SPELL_COOLDOWN_MULTIPLIER.get();
        Main.run("key shift");
        try {
            Main.run("config common spell-cooldown-multiplier 1.5");
            // Cooldown 6 s is the fireball's cooldown scaled by 1.5, so 4 s at multiplier 1;
            // casting time and duration are not scaled.
            assertEquals("Totem of Magispelling\nSelected spell: Fireball\n\nHolds a fireball at your side, then hurls it where you look\n\n"
                    + "Casting time: 2.9 s\nDuration: 0.6 s\nCooldown: 6 s\n", Main.run("tooltip"));
        } finally {
            // The same key command that pressed Shift releases it.
            Main.run("key shift");
            Main.run("config common spell-cooldown-multiplier " + multiplier);
        }
    }
}
