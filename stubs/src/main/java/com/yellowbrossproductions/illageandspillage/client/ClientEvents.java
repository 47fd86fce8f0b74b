/*
 * Two static mod-bus handlers on the client only: one maps each of five layer locations to its
 * model's layer factory, the other binds renderer constructors to two entity types.
 */
package com.yellowbrossproductions.illageandspillage.client;

import com.yellowbrossproductions.illageandspillage.client.model.CrashagerModel;
import com.yellowbrossproductions.illageandspillage.client.model.DispenserModel;
import com.yellowbrossproductions.illageandspillage.client.model.IllashooterModel;
import com.yellowbrossproductions.illageandspillage.client.model.KaboomerModel;
import com.yellowbrossproductions.illageandspillage.client.model.MagispellerModel;
import com.yellowbrossproductions.illageandspillage.client.render.MagiHealRenderer;
import com.yellowbrossproductions.illageandspillage.client.render.MagispellerRenderer;
import com.yellowbrossproductions.illageandspillage.init.ModEntityTypes;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/** Stand-in for the add-on's client setup: registers its model layers and the renderers of the magispeller and its heal circle. */
@Mod.EventBusSubscriber(modid = "illageandspillage", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEvents {
    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(CrashagerModel.LAYER_LOCATION, CrashagerModel::createBodyLayer);
        event.registerLayerDefinition(DispenserModel.LAYER_LOCATION, DispenserModel::createBodyLayer);
        event.registerLayerDefinition(IllashooterModel.LAYER_LOCATION, IllashooterModel::createBodyLayer);
        event.registerLayerDefinition(KaboomerModel.LAYER_LOCATION, KaboomerModel::createBodyLayer);
        event.registerLayerDefinition(MagispellerModel.LAYER_LOCATION, MagispellerModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        EntityRenderers.m_174036_(ModEntityTypes.Magispeller.get(), MagispellerRenderer::new);
        EntityRenderers.m_174036_(ModEntityTypes.MagiHeal.get(), MagiHealRenderer::new);
    }
}
