/*
 * Checks the magi totem as a death-saver through console commands: a lethal hit leaves the holder
 * at 8 health with four effects and costs the totem 200 durability. The first test also turns on
 * teleport-to-spawn, follows the player from the nether to the overworld spawn, checks the
 * client's particles, sound and item animation, and then sends a teleport request with no save
 * behind it. The others check which hand's totem is spent and that out-of-world damage is not
 * stopped.
 */
package net.eldevia.magispelling.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Items;
import net.eldevia.magispelling.network.Messages;
import net.eldevia.magispelling.network.PlayerTeleportToSpawnMessage;

import org.junit.jupiter.api.Test;

/** LivingEntityMixin's magi totem: saves from lethal damage, tried before vanilla's, main hand first. */
class TotemUseTest {

    @Test
    void totemSavesHolderAndTeleportsToSpawn() {
        Main.start();
        ServerPlayer player = Main.server.player;
        try {
            Main.run("config client totem-teleport-to-spawn true");
            Main.run("give magispelling:totem_of_magispelling off");
            Main.run("dim nether");
            Main.run("tp 30 70 -20");
            assertEquals("hurt: health 8.0\n", Main.run("hurt 100"));
            assertEquals(4, player.m_21220_().size());
            // The off-hand totem took 200 damage for the save.
            assertEquals(200, player.m_21206_().m_41773_());
            // Position is formatted to two decimals so it compares as text together with the
            // dimension path.
            assertEquals("0.50 64.10 0.50 overworld", String.format("%.2f %.2f %.2f ", player.m_20185_(), player.m_20186_(), player.m_20189_()) + player.m_9236_().m_46472_().m_135782_().m_135815_());
            String client = Main.run("client");
            assertTrue(client.contains("totem_of_undying emitter on LocalPlayer"), client);
            assertTrue(client.contains("play minecraft:item.totem.use"), client);
            assertTrue(client.contains("item animations: [Totem of Magispelling"), client);

            // a request with no totem use behind it is refused
            Main.run("tp 30 70 -20");
            Messages.sendToServer(new PlayerTeleportToSpawnMessage(Minecraft.m_91087_().f_91074_));
            // Still at x 30: the bare teleport request moved nothing.
            assertEquals(30.0, player.m_20185_());
        } finally {
            Main.run("config client totem-teleport-to-spawn false");
        }
    }

    @Test
    void mainHandTotemFirstAndMagiTotemBeforeVanilla() {
        Main.start();
        ServerPlayer player = Main.server.player;
        Main.run("give magispelling:totem_of_magispelling main");
        Main.run("give magispelling:totem_of_magispelling off");
        Main.run("hurt 100");
        // Only the main-hand totem was spent; the off-hand one is still undamaged.
        assertEquals(200, player.m_21205_().m_41773_());
        assertEquals(0, player.m_21206_().m_41773_());

        Main.run("give totem_of_undying main");
        // Ticks past the invulnerability that follows the first hit, so the second hurt applies in
        // full.
        Main.run("tick 20");
        assertEquals("hurt: health 8.0\n", Main.run("hurt 100"));
        // The vanilla totem in the main hand is still there while the off-hand magi totem took the
        // damage, so the magi totem is tried before vanilla's.
        assertTrue(player.m_21205_().m_150930_(Items.f_42747_));
        assertEquals(200, player.m_21206_().m_41773_());
    }

    @Test
    void outOfWorldDamageIsNotStopped() {
        Main.start();
        ServerPlayer player = Main.server.player;
        Main.run("give magispelling:totem_of_magispelling off");
        Main.run("give totem_of_undying main");
        Main.run("hurt 100 out_of_world");
        // The player dies: neither totem acts, the magi totem stays undamaged and the vanilla
        // stack still holds one.
        assertFalse(player.m_6084_());
        assertEquals(0, player.m_21206_().m_41773_());
        assertEquals(1, player.m_21205_().m_41613_());
    }
}
