/*
 * Opens the spell selection screen through key presses on Main and checks selection, closing,
 * scrolling and hit-testing of its list. open starts a fresh game, puts a totem in the given hand
 * and asserts G brought up the screen before returning its list. The coordinates assume a list box
 * at 176,87 to 304,192 with rows 21 high.
 */
package net.eldevia.magispelling.gui.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.eldevia.magispelling.data.Spell;
import net.eldevia.magispelling.gui.menu.SpellSelectionMenu;
import net.eldevia.magispelling.item.MagiTotemItem;

import org.junit.jupiter.api.Test;

/** G opens the spell screen from a held totem, a click selects on both sides, G closes it; the list scrolls and hit-tests. */
class SpellSelectionTest {
    private static SpellSelectionList open(String hand) {
        Main.start();
        Main.run("give magispelling:totem_of_magispelling " + hand);
        assertTrue(Main.run("key g").endsWith("screen: SpellSelectionScreen\n"));
        return ((SpellSelectionScreen) Minecraft.m_91087_().f_91080_).spellList;
    }

    @Test
    void gOpensTheScreenAClickSelectsAndGCloses() {
        open("main");
        String screen = Main.run("screen 0 0");
        assertTrue(screen.contains("text \"Select a Spell\"") && screen.contains("item minecraft:fire_charge at 179,90"), screen);
        Minecraft.m_91087_().f_91080_.m_6575_(Minecraft.m_91087_(), 480, 270); // a resize runs init again
        // y 110 is 23 below the top at 87, inside row 1, the second spell.
        Main.run("click 200 110"); // second row
        assertEquals(Spell.LIFESTEAL, MagiTotemItem.getSelectedSpell(Main.server.player.m_21205_()));
        // The highlight sits at y 108, the top of row 1 (87 + 21).
        assertTrue(Main.run("screen").contains("uv 0,194 size 110x21 at 176,108"));
        assertTrue(Main.run("key g").endsWith("screen: none\n"));
        assertNull(Main.server.player.f_36096_);
        assertEquals(Spell.LIFESTEAL, MagiTotemItem.getSelectedSpell(Minecraft.m_91087_().f_91074_.m_21205_()));

        // only in the off hand: the menu holds slot 40; no totem at all: G opens nothing
        open("off");
        // The off hand is slot 40; the click at y 90 falls in row 0.
        assertEquals(40, ((SpellSelectionMenu) Main.server.player.f_36096_).slot);
        Main.run("click 200 90");
        assertEquals(Spell.FIREBALL, MagiTotemItem.getSelectedSpell(Main.server.player.m_21206_()));
        Main.run("give empty off");
        assertNull(Minecraft.m_91087_().f_91080_);
        assertTrue(Main.run("key g").endsWith("screen: none\n"));
    }

    @Test
    void scrollingStaysWithinTheList() {
        SpellSelectionList list = open("main");
        Main.run("scroll 200 120 1");
        assertEquals(0, list.getScrollAmount());
        Main.run("scroll 200 120 -1");
        // Scrolling up at the top stays 0; one notch down moves 10.5, half a row.
        assertEquals(10.5, list.getScrollAmount());
        // Six presses overrun the end and stop at the maximum.
        for (int i = 0; i < 6; i++) Main.run("key down");
        assertEquals(105, list.getScrollAmount()); // 10 rows of 21 less the 105 shown
        Main.run("click 292 100");
        Main.run("drag 292 139.5"); // thumb centre halfway down its 90 px track
        // Half of the 105 maximum is 52.5; dragging past either end clamps to 0 or 105.
        assertEquals(52.5, list.getScrollAmount());
        Main.run("drag 292 10");
        assertEquals(0, list.getScrollAmount());
        Main.run("drag 292 260");
        assertEquals(105, list.getScrollAmount());
    }

    @Test
    void rowsAreHitOnlyInTheirColumnInsideTheBox() {
        SpellSelectionList list = open("main");
        Main.run("screen 0 0"); // box 176,87 to 304,192; rows 110 wide
        assertEquals(Spell.FIREBALL, list.getEntryAtPos(176, 87).spell);
        assertEquals(Spell.POTIONS, list.getEntryAtPos(285.9, 191.9).spell);
        // x 286 is 176 + 110, the first pixel past the rows; 285.9,191.9 lies 104.9 down, in row
        // 4, and y 192 is the exclusive bottom.
        assertNull(list.getEntryAtPos(286, 90)); // scroll bar strip
        assertNull(list.getEntryAtPos(200, 86.9));
        assertNull(list.getEntryAtPos(200, 192));
        list.setScrollAmount(10.5); // truncated to 10 px
        assertEquals(Spell.FIREBALL, list.getEntryAtPos(200, 97.9).spell);
        // With 10 scrolled, row 0 ends at 87 + 21 − 10 = 98, so 97.9 is row 0 and 98 row 1.
        assertEquals(Spell.LIFESTEAL, list.getEntryAtPos(200, 98).spell);
        list.setScrollAmount(500);
        // 500 clamps to 105, so y 191 is 191 − 87 + 105 = 209 into the list, row 9, the last.
        assertEquals(Spell.HEAL, list.getEntryAtPos(200, 191).spell);
    }
}
