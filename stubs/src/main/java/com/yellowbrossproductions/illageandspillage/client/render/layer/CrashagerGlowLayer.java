package com.yellowbrossproductions.illageandspillage.client.render.layer;

import com.yellowbrossproductions.illageandspillage.client.model.CrashagerModel;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

/** Stand-in for the add-on's CrashagerGlowLayer: the crashager's glowing overlay texture. */
public class CrashagerGlowLayer<T extends Mob, M extends CrashagerModel<T>> extends EyesLayer<T, M> {
    private static final RenderType GLOW = RenderType.m_110488_(new ResourceLocation("illageandspillage", "textures/entity/magispeller/crashager_glow.png"));

    public CrashagerGlowLayer(RenderLayerParent<T, M> parent) {
        super(parent);
    }

    @Override
    public RenderType m_5708_() {
        return GLOW;
    }
}
