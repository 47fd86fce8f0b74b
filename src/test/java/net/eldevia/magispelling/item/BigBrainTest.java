/*
 * Checks the big brain helmet worn on the head: experience gained doubles, the tooltip shows a 2 s
 * spell cooldown, its armour model is drawn, and a ridden crashager is steered and no longer
 * charges. The second test sets the experience multiplier to 1.5 and restores it in a finally
 * block.
 */
package net.eldevia.magispelling.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Calendar;

import net.minecraft.client.main.Main;
import net.minecraft.world.entity.Entity;
import net.eldevia.magispelling.Config;

import org.junit.jupiter.api.Test;

/** The big brain helmet worn on the head. */
class BigBrainTest {

    private static void spell(String id) {
        Main.server.player.m_21205_().m_41784_().m_128359_(MagiTotemItem.SPELL_TAG, id);
        Main.server.sync();
    }

    @Test
    void wornHelmetDoublesXpHalvesCooldownsGlowsAndSteers() {
        Main.start();
        Main.run("give magispelling:big_brain head");
        // With the helmet, xp 3 adds 6.
        assertEquals("xp: level 0, total 6\n", Main.run("xp 3"));
        Main.run("give magispelling:totem_of_magispelling");
        spell("magispelling:fireball");
        Main.run("key shift");
        String tooltip = Main.run("tooltip");
        Main.run("key shift");
        // Shift is held only while the tooltip is read.
        assertTrue(tooltip.endsWith("Cooldown: 2 s\n"), tooltip);
        Main.run("use 10");
        String client = Main.run("client");
        // The expected texture switches to the Christmas one in December, so the check holds in
        // any month.
        String texture = Calendar.getInstance().get(Calendar.MONTH) == Calendar.DECEMBER ? "christmas/magispeller_christmas" : "magispeller";
        assertTrue(client.contains("armor_cutout_no_cull illageandspillage:textures/entity/magispeller/" + texture + ".png\n    model BigBrainArmorModel"), client);
        assertTrue(client.contains("eyes magispelling:textures/entity/player/glow_3_armor.png\n    model BigBrainArmorModel"), client);
        Main.run("release");
        Main.run("tick 80");
        spell("magispelling:crashager");
        Main.run("use 80");
        Entity crashager = Main.server.player.m_20202_();
        Main.run("look 90 0");
        Main.run("key w");
        Main.run("tick 5");
        Main.run("key w");
        // Facing 90 with W held for 5 ticks must carry it past x −2.
        assertTrue(crashager.m_20185_() < -2, "steered west: " + crashager.m_20185_());
        Main.run("tick 10");
        double x = crashager.m_20185_();
        Main.run("attack");
        Main.run("tick 40");
        assertTrue(Main.run("client").contains("ravager_roar"));
        // An attack still roars, but x stays within 0.1, so no charge happens.
        assertEquals(x, crashager.m_20185_(), 0.1, "no charge");
    }

    @Test
    void xpMultiplierTruncates() {
        Main.start();
        // Kept so finally restores it even when an assertion fails.
        double multiplier = Config.COMMON.BIG_BRAIN_XP_MULTIPLIER.get();
        try {
            assertEquals("xp: level 0, total 3\n", Main.run("xp 3"));
            Main.run("give magispelling:big_brain head");
            Main.run("config common big-brain-xp-multiplier 1.5");
            // Without the helmet 3 gives 3; with it 3 × 1.5 = 4.5 adds 4, for 7 in total.
            assertEquals("xp: level 1, total 7\n", Main.run("xp 3")); // 4.5 kept as 4
        } finally {
            Main.run("config common big-brain-xp-multiplier " + multiplier);
        }
    }
}
