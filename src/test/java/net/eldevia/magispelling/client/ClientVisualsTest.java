/*
 * Drives a client and server game through text commands passed to Main.run, and checks the
 * client's text report. Each test calls Main.start first. The cast helper gives a totem, writes a
 * spell id into the main-hand stack's tag and holds use for a number of ticks, so each later
 * command continues from the state the one before it left.
 */
package net.eldevia.magispelling.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.eldevia.magispelling.item.MagiTotemItem;

import org.junit.jupiter.api.Test;

/** What the client shows and plays while spells are cast, and the summons' renderers. */
class ClientVisualsTest {
    private static void cast(String spell, int ticks) {
        Main.run("give magispelling:totem_of_magispelling");
        // The spell is picked by a namespaced id string stored under the totem's spell tag.
        Main.server.player.m_21205_().m_41784_().m_128359_(MagiTotemItem.SPELL_TAG, "magispelling:" + spell);
        Main.run("use " + ticks);
    }

    @Test
    void castingShowsAnimationShakeGlowAndCustomItems() throws Exception {
        Main.start();
        // A left-handed player makes the cast animation mirrored, and the held items end up in the
        // opposite hands.
        Main.run("mainhand left");
        cast("lifesteal", 60);
        String client = Main.run("client");
        assertTrue(client.contains("mirror (on)] over animation magispelling:heal"), client);
        assertTrue(client.contains("crossbow x1 in right hand") && client.contains("iron_axe x1 in left hand"), client);
        // Splitting yields one more piece than there are matches, so 3 means the glow texture is
        // named exactly twice.
        assertEquals(3, client.split("magispelling:textures/entity/player/glow_1.png").length, client);
        PlayerModel<?> model = ((PlayerRenderer) Minecraft.m_91087_().m_91290_().m_114382_(Minecraft.m_91087_().f_91074_)).m_7200_();
        assertEquals(-2.6, model.f_102812_.f_104203_, 0.15); // the animation's right arm, mirrored, plus shake
        assertNotEquals(0, model.f_102808_.f_104200_); // shaken head

        // a model whose parts another mod replaced gets no glow
        Field head = HumanoidModel.class.getField("f_102808_");
        head.setAccessible(true);
        ModelPart original = model.f_102808_;
        // Putting a different part object in the head field makes the model count as modified,
        // which withdraws the glow. The finally block puts the real head back for the rest of the
        // test.
        head.set(model, model.f_102809_);
        try {
            assertFalse(Main.run("client").contains("glow_1"));
        } finally {
            head.set(model, original);
        }

        // Using for another 90 ticks carries the cast to its end. After that the animation, glow
        // and spell items are gone, the totem is back in hand, and the head offset has returned to
        // zero.
        Main.run("use 90");
        client = Main.run("client");
        assertTrue(client.contains("over no animation") && client.contains("totem_of_magispelling x1 in left hand"), client);
        assertFalse(client.contains("glow_") || client.contains("iron_axe"), client);
        assertEquals(0, model.f_102808_.f_104200_, 1e-6);
    }

    @Test
    void spellSoundStopsWhenTheCastEndsEarlyButNotOnceCompleted() {
        Main.start();
        cast("heal", 5);
        assertTrue(Main.run("client").contains("play illageandspillage:entity.magispeller.heal at (0.5, 64.0, 0.5)"));
        // Releasing before the cast completes must stop the sound on the next tick and leave
        // nothing playing.
        Main.run("release");
        Main.run("tick");
        String client = Main.run("client");
        assertTrue(client.contains("stop illageandspillage:entity.magispeller.heal") && client.contains("playing: []"), client);
        // A full 200-tick use completes the cast, and then the sound keeps playing.
        Main.run("use 200");
        Main.run("tick");
        assertTrue(Main.run("client").contains("playing: [illageandspillage:entity.magispeller.heal"));
    }

    @Test
    void summonsRenderWithTheirPoses() {
        Main.start();
        cast("heal", 10);
        // The circle is centred at x and z 0.5, so a corner at -1.50 means a half-width of 2.
        assertTrue(Main.run("client").contains("vertex (-1.50, 64.01, -1.50)"), "the heal circle grown to radius 2");
        Main.run("release");
        // Lets the heal circle run out before the next cast.
        Main.run("tick 200");
        cast("dispenser", 33);
        String client = Main.run("client");
        // After 33 ticks the dispenser has left its resting chest pose and no longer renders a
        // machine part.
        assertFalse(client.contains("chest pos(0.0, 24.0, 0.0) rot(0, 0, 0)") || client.contains("machine"), client);

        Main.start();
        Main.run("spawn magispelling:player_kaboomer");
        Main.run("tick 60");
        client = Main.run("client");
        // At 60 ticks the kaboomer still uses its plain texture.
        assertTrue(client.contains("kaboomer.png") && !client.contains("kaboomer_hiss.png"), client);
        Main.run("tick 25");
        String first = Main.run("client");
        Main.run("tick");
        String second = Main.run("client");
        // From tick 85, the hiss texture and the plain texture swap between two ticks in a row.
        assertNotEquals(first.contains("kaboomer_hiss.png"), second.contains("kaboomer_hiss.png"));
        assertNotEquals(first.contains("kaboomer.png"), second.contains("kaboomer.png"));
        assertFalse(second.contains("model KaboomerModel scale(1.00, 1.00, 1.00)"), second); // swollen

        Main.start();
        cast("crashager", 100);
        Main.run("attack");
        Main.run("tick 2");
        client = Main.run("client");
        // After the attack, the crashager renderer draws with a non-zero offset and the jaw opened
        // to 50.
        assertFalse(client.contains("by PlayerCrashagerRenderer offset(0.000, 0.000, 0.000)"), client);
        assertTrue(client.contains("jaw pos(0.0, 6.0, -2.0) rot(50, 0, 0)"), client);
    }
}
