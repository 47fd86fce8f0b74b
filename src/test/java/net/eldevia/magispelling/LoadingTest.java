/*
 * Boots the mod through ModLoader twice, then checks in one long test that its registries,
 * creative tab, entity types, client hooks, configs and network channel are all filled. Later
 * sections build on earlier ones. The server and client levels made for the entity checks are
 * reused to send a position message through a replacement channel link, which the finally block
 * puts back.
 */
package net.eldevia.magispelling;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.eldevia.magispelling.client.keys.ModKeybinds;
import net.eldevia.magispelling.client.model.armor.BigBrainArmorModel;
import net.eldevia.magispelling.client.render.entity.PlayerCrashagerRenderer;
import net.eldevia.magispelling.client.render.entity.PlayerDispenserRenderer;
import net.eldevia.magispelling.client.render.entity.PlayerHealRenderer;
import net.eldevia.magispelling.client.render.entity.PlayerIllashooterRenderer;
import net.eldevia.magispelling.client.render.entity.PlayerKaboomerRenderer;
import net.eldevia.magispelling.client.render.entity.layer.PlayerGlowLayer;
import net.eldevia.magispelling.data.spell.PotionsSpell;
import net.eldevia.magispelling.entity.ModEntities;
import net.eldevia.magispelling.gui.ModMenuTypes;
import net.eldevia.magispelling.item.BigBrainArmorItem;
import net.eldevia.magispelling.item.MagiTotemItem;
import net.eldevia.magispelling.item.ModItems;
import net.eldevia.magispelling.item.crafting.KeepTotemRecipe;
import net.eldevia.magispelling.item.crafting.ModRecipeSerializers;
import net.eldevia.magispelling.network.EntitySetPosMessage;
import net.eldevia.magispelling.network.Messages;

import org.junit.jupiter.api.Test;

/** The stand-in Forge loads the mod as Forge would: everything the mod registers is there afterwards. */
class LoadingTest {
    /**
     * Every id looked up below is under the mod's own namespace.
     */
    private static ResourceLocation id(String path) {
        return new ResourceLocation(Magispelling.MODID, path);
    }

    @Test
    void loadsTheModAsForgeWould() throws Exception {
        ModLoader.load();
        ModLoader.load(); // a second call changes nothing
        // Both this mod and illageandspillage must be present under their mod ids.
        assertInstanceOf(Magispelling.class, ModLoader.MODS.get("magispelling"));
        assertNotNull(ModLoader.MODS.get("illageandspillage"));

        // items and creative tab
        assertInstanceOf(MagiTotemItem.class, ForgeRegistries.ITEMS.getValue(id("totem_of_magispelling")));
        assertInstanceOf(BigBrainArmorItem.class, ForgeRegistries.ITEMS.getValue(id("big_brain")));
        assertSame(ModItems.MAGI_TOTEM.get(), ForgeRegistries.ITEMS.getValue(id("totem_of_magispelling")));
        List<ItemStack> combat = ModLoader.TAB_CONTENTS.get(CreativeModeTabs.f_256797_);
        // Comparing whole lists checks both the order and that nothing else was added to the
        // combat tab.
        assertEquals(List.of(ModItems.MAGI_TOTEM.get(), ModItems.BIG_BRAIN.get()), combat.stream().map(ItemStack::m_41720_).toList());

        // menu type and recipe serializer
        assertSame(ModMenuTypes.SPELL_SELECTION.get(), ForgeRegistries.MENU_TYPES.getValue(id("spell_selection")));
        assertInstanceOf(KeepTotemRecipe.Serializer.class, ForgeRegistries.RECIPE_SERIALIZERS.getValue(id("crafting_keep_totem")));
        assertSame(ModRecipeSerializers.CRAFTING_KEEP_TOTEM.get(), ForgeRegistries.RECIPE_SERIALIZERS.getValue(id("crafting_keep_totem")));

        // the five entity types, each with its attributes and its renderer
        MinecraftServer server = new MinecraftServer();
        // The same dimension is made on each side so each type can be created once per side below.
        ServerLevel serverLevel = server.m_129880_(Level.f_46428_);
        ClientLevel clientLevel = new ClientLevel(Level.f_46428_);
        // Both maps have the same five keys. Map.of gives no iteration order, but each pass of the
        // loop stands alone, so order does not matter.
        Map<String, Class<?>> renderers = Map.of("player_heal", PlayerHealRenderer.class, "player_crashager", PlayerCrashagerRenderer.class,
                "player_kaboomer", PlayerKaboomerRenderer.class, "player_dispenser", PlayerDispenserRenderer.class,
                "player_illashooter", PlayerIllashooterRenderer.class);
        Map<String, Double> maxHealth = Map.of("player_heal", 2.0, "player_crashager", 500.0, "player_kaboomer", 500.0,
                "player_dispenser", 15.0, "player_illashooter", 2.0);
        for (String name : renderers.keySet()) {
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id(name));
            assertNotNull(type, name);
            assertTrue(DefaultAttributes.f_22294_.containsKey(type), name + " has attributes");
            // The cast relies on the attribute check just above. Building the entity on the server
            // gives the server's attribute values.
            LivingEntity onServer = (LivingEntity) type.m_20615_(serverLevel);
            assertEquals(maxHealth.get(name), onServer.m_21133_(Attributes.f_22276_), name);
            // Current health must equal the maximum, within 1e-6 because health is a float.
            assertEquals(maxHealth.get(name), onServer.m_21223_(), 1e-6, name + " starts at full health");
            Entity onClient = type.m_20615_(clientLevel);
            // The renderer is picked for a client-side instance, as the game would pick it.
            assertInstanceOf(renderers.get(name), Minecraft.m_91087_().m_91290_().m_114382_(onClient), name);
        }
        assertSame(ModEntities.PLAYER_HEAL.get(), ForgeRegistries.ENTITY_TYPES.getValue(id("player_heal")));

        // the client: key, model layer, glow layer on every player renderer
        assertTrue(ModLoader.KEY_MAPPINGS.contains(ModKeybinds.KEY_SELECT_SPELL));
        assertNotNull(Minecraft.m_91087_().m_167973_().m_171103_(BigBrainArmorModel.MODEL));
        // The renderer's layer list is read by reflection.
        Field layers = LivingEntityRenderer.class.getDeclaredField("f_115291_");
        layers.setAccessible(true);
        // Without this check, the loop below would pass with nothing to loop over.
        assertTrue(!Minecraft.m_91087_().m_91290_().getSkinMap().isEmpty());
        for (var renderer : Minecraft.m_91087_().m_91290_().getSkinMap().values()) {
            List<?> added = (List<?>) layers.get(assertInstanceOf(PlayerRenderer.class, renderer));
            // Exactly one glow layer is required, so a layer added again by the second load call
            // would fail here.
            assertEquals(1, added.stream().filter(PlayerGlowLayer.class::isInstance).count());
        }

        // configs: Loading filled the potions spell; Reloading follows a changed value
        assertEquals(1, PotionsSpell.POTIONS.size());
        // Both of these calls return non-null. The valid id lists below return null and change the
        // potion count.
        assertNotNull(ModLoader.setConfig("common", "summon-vex-amount", "99"));
        assertNotNull(ModLoader.setConfig("common", "potion-spell-effects", "[\"Not An Id\"]"));
        assertNull(ModLoader.setConfig("common", "potion-spell-effects", "[\"minecraft:healing\", \"minecraft:strong_slowness\"]"));
        // Two valid ids give two effects, and the single id after that brings it back to one, so
        // reloading follows shrinking as well as growing.
        assertEquals(2, PotionsSpell.POTIONS.size());
        assertNull(ModLoader.setConfig("common", "potion-spell-effects", "[\"minecraft:strong_slowness\"]"));
        assertEquals(1, PotionsSpell.POTIONS.size());

        // the channel: a message to the client is encoded, handed over, decoded and handled there
        assertNotNull(Messages.NETWORK);
        // The twin exists only in the client level. The message carries its id and expects the
        // client side to move it.
        ServerPlayer player = new ServerPlayer(server, serverLevel, "Dev");
        Entity twin = EntityType.f_20461_.m_20615_(clientLevel);
        clientLevel.m_7967_(twin);
        List<ServerPlayer> deliveredTo = new ArrayList<>();
        // Kept so the finally block can restore the channel for later tests.
        SimpleChannel.Link previous = SimpleChannel.link;
        // The client's level is set so the handler can find the twin; it is cleared again
        // afterwards.
        Minecraft.m_91087_().f_91073_ = clientLevel;
        // The replacement link records each recipient and runs the receive step at once, so the
        // message is fully handled before sendToPlayer returns.
        SimpleChannel.link = new SimpleChannel.Link() {
            @Override
            public ServerPlayer sender() {
                return player;
            }

            @Override
            public void deliver(ServerPlayer client, Runnable receive) {
                deliveredTo.add(client);
                receive.run();
            }
        };
        try {
            Messages.sendToPlayer(new EntitySetPosMessage(twin, new Vec3(3, 70, -2), true), player);
        } finally {
            SimpleChannel.link = previous;
            Minecraft.m_91087_().f_91073_ = null;
        }
        // Exactly one delivery, to the target player.
        assertEquals(List.of(player), deliveredTo);
        // The twin now stands at the sent position.
        assertEquals(new Vec3(3, 70, -2), twin.m_20182_());
    }
}
