package com.yellowbrossproductions.illageandspillage.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.yellowbrossproductions.illageandspillage.entities.MagiHealEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for the add-on's MagiHealRenderer: draws the heal circle flat on the ground, scaled over its life by {@code scale}. */
public class MagiHealRenderer extends EntityRenderer<MagiHealEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("illageandspillage", "textures/entity/magispeller/magi_heal.png");

    public MagiHealRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(MagiHealEntity entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int light) {
        poseStack.m_85836_();
        scale(entity, poseStack, partialTick);
        buffer.m_6299_(RenderType.m_110488_(m_5478_(entity))).draw("heal circle " + poseStack.describeScale());
        poseStack.m_85849_();
    }

    /** Grows the circle to full width over its first six ticks. */
    protected void scale(MagiHealEntity entity, PoseStack poseStack, float partialTick) {
        float size = Math.min((entity.f_19797_ + partialTick) / 6.0F, 1.0F);
        poseStack.m_85841_(size, 1.0F, size);
    }

    @Override
    public ResourceLocation m_5478_(MagiHealEntity entity) {
        return TEXTURE;
    }
}
