package com.yellowbrossproductions.illageandspillage.client.render;

import com.yellowbrossproductions.illageandspillage.client.model.MagispellerModel;
import com.yellowbrossproductions.illageandspillage.entities.MagispellerEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for the add-on's MagispellerRenderer: the magispeller model with its texture and held items. */
public class MagispellerRenderer extends MobRenderer<MagispellerEntity, MagispellerModel<MagispellerEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("illageandspillage", "textures/entity/magispeller/magispeller.png");

    public MagispellerRenderer(EntityRendererProvider.Context context) {
        super(context, new MagispellerModel<>(context.m_174023_(MagispellerModel.LAYER_LOCATION)), 0.5F);
        m_115326_(new ItemInHandLayer<>(this));
    }

    @Override
    public ResourceLocation m_5478_(MagispellerEntity entity) {
        return TEXTURE;
    }
}
