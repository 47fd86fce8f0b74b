/*
 * Client-side wiring for the mod. The nested mod-bus listener runs once at setup to bind the
 * spell-selection menu to its screen, the five summon entity types to their renderers, the
 * select-spell key, the armor model layer and a glow layer on player renderers. The outer game-bus
 * listeners then run every frame or tick and forward input to the server as network messages.
 */
package net.eldevia.magispelling.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.eldevia.magispelling.client.keys.ModKeybinds;
import net.eldevia.magispelling.client.model.armor.BigBrainArmorModel;
import net.eldevia.magispelling.client.render.entity.PlayerCrashagerRenderer;
import net.eldevia.magispelling.client.render.entity.PlayerDispenserRenderer;
import net.eldevia.magispelling.client.render.entity.PlayerHealRenderer;
import net.eldevia.magispelling.client.render.entity.PlayerIllashooterRenderer;
import net.eldevia.magispelling.client.render.entity.PlayerKaboomerRenderer;
import net.eldevia.magispelling.client.render.entity.layer.PlayerGlowLayer;
import net.eldevia.magispelling.data.PlayerAnimation;
import net.eldevia.magispelling.entity.ModEntities;
import net.eldevia.magispelling.entity.PlayerAccess;
import net.eldevia.magispelling.gui.ModMenuTypes;
import net.eldevia.magispelling.gui.screen.SpellSelectionScreen;
import net.eldevia.magispelling.network.Messages;
import net.eldevia.magispelling.network.PlayerAttackMessage;
import net.eldevia.magispelling.network.PlayerOpenMenuMessage;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = "magispelling", value = Dist.CLIENT)
public class ClientEvents
{
    @OnlyIn(Dist.CLIENT)
    @Mod.EventBusSubscriber(modid = "magispelling", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents
    {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event)
        {
            // Ties the spell-selection menu type to SpellSelectionScreen, so that when the server
            // opens that menu the client builds this screen for it.
            MenuScreens.m_96206_(ModMenuTypes.SPELL_SELECTION.get(), SpellSelectionScreen::new);

            // Each summon entity type needs a renderer bound here, or the client has nothing to
            // draw it with. Any new entity added to ModEntities needs a matching line.
            EntityRenderers.m_174036_(ModEntities.PLAYER_HEAL.get(), PlayerHealRenderer::new);
            EntityRenderers.m_174036_(ModEntities.PLAYER_CRASHAGER.get(), PlayerCrashagerRenderer::new);
            EntityRenderers.m_174036_(ModEntities.PLAYER_KABOOMER.get(), PlayerKaboomerRenderer::new);
            EntityRenderers.m_174036_(ModEntities.PLAYER_DISPENSER.get(), PlayerDispenserRenderer::new);
            EntityRenderers.m_174036_(ModEntities.PLAYER_ILLASHOOTER.get(), PlayerIllashooterRenderer::new);

            // Runs inside client setup, so the animation registration happens once, after the
            // entity renderers above are bound.
            PlayerAnimation.register();
        }

        @SubscribeEvent
        public static void registerKeybinds(RegisterKeyMappingsEvent event)
        {
            event.register(ModKeybinds.KEY_SELECT_SPELL);
        }


        @SubscribeEvent
        public static void registerModels(EntityRenderersEvent.RegisterLayerDefinitions event)
        {
            // Registers the layer definition under BigBrainArmorModel.MODEL, so code that bakes
            // that layer can look up createModel's result by this key.
            event.registerLayerDefinition(BigBrainArmorModel.MODEL, BigBrainArmorModel::createModel);
        }

        @SubscribeEvent
        public static void onAddLayer(EntityRenderersEvent.AddLayers event)
        {
            EntityRenderDispatcher dispatcher = Minecraft.m_91087_().m_91290_();
            // The skin map holds one renderer per player skin variant. Walking all of them adds
            // the glow layer to every player model, not just the default one. Entries that are not
            // PlayerRenderer instances are skipped.
            dispatcher.getSkinMap().forEach((name, renderer) -> {
                if (renderer instanceof PlayerRenderer playerRenderer)
                {
                    playerRenderer.m_115326_(new PlayerGlowLayer(playerRenderer));
                }
            });
        }
    }

    @SubscribeEvent
    public static void onLeftClickEmpty(PlayerInteractEvent.LeftClickEmpty event)
    {
        // Swinging at empty air is only seen on the client, so the attack is sent to the server as
        // a PlayerAttackMessage carrying the player.
        Messages.sendToServer(new PlayerAttackMessage(event.getEntity()));
    }

    @SubscribeEvent
    public static void clientTick(TickEvent.ClientTickEvent event)
    {
        Minecraft client = Minecraft.m_91087_();

        // Only the END phase acts, so key presses are read once per tick rather than twice.
        if (event.phase == TickEvent.Phase.END)
        {
            Player player = client.f_91074_;
            // Needs a client player, and both of the other client values checked here must be
            // null. Otherwise presses are left unread.
            if (player != null && client.m_91265_() == null && client.f_91080_ == null)
            {
                // Each call that returns true sends one open-menu message. Several presses
                // buffered within one tick therefore send several messages, and the loop stops
                // once the key reports false.
                while (ModKeybinds.KEY_SELECT_SPELL.m_90859_())
                {
                    Messages.sendToServer(new PlayerOpenMenuMessage(player));
                }
            }
        }
    }

    /**
     * Lowest priority with receiveCanceled means this runs after every other listener, even when
     * one of them has canceled the render. So the hand flag is refreshed for every player render.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = true)
    public static void onRenderLiving(RenderLivingEvent.Pre<LivingEntity, EntityModel<LivingEntity>> event)
    {
        LivingEntity entity = event.getEntity();
        if (entity instanceof Player player)
        {
            // custom hand rendering follows whether a custom item is displayed
            PlayerAccess.setCustomHandsRender(player, PlayerAccess.shouldDisplayCustomItem(player));
        }
    }
}
