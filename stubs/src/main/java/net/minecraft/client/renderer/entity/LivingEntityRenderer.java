package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

/** Stand-in for Minecraft's LivingEntityRenderer: poses its model from the entity, draws it with its texture, then its layers. */
public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M f_115290_; // model
    protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>(); // layers

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.f_115290_ = model;
    }

    // addLayer
    public final boolean m_115326_(RenderLayer<T, M> layer) {
        return f_115291_.add(layer);
    }

    @Override
    public M m_7200_() {
        return f_115290_;
    }

    @Override
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int light) {
        // No RenderLivingEvent.Post is posted after the layers here, unlike Minecraft, which posts
        // it once drawing ends.
        if (MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(entity, this, partialTick, poseStack, buffer, light))) return;
        poseStack.m_85836_();
        m_7546_(entity, poseStack, partialTick);
        float ageInTicks = entity.f_19797_ + partialTick;
        float netHeadYaw = entity.f_20885_ - entity.f_20883_;
        netHeadYaw -= 360 * Math.round(netHeadYaw / 360);
        float headPitch = entity.m_146909_();
        Vec3 motion = entity.m_20184_();
        float limbSwingAmount = (float) Math.min(1, Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_) * 4);
        float limbSwing = ageInTicks * limbSwingAmount;
        f_115290_.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // This stub always draws with entityCutoutNoCull and no overlay, unlike Minecraft, which
        // picks the render type from the model, visibility and glowing, and the overlay from hurt
        // time and white progress.
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110458_(m_5478_(entity)));
        float white = m_6931_(entity, partialTick);
        if (white != 0) consumer.draw(String.format("white overlay %.2f", white));
        f_115290_.m_7695_(poseStack, consumer, light, OverlayTexture.f_118083_, 1, 1, 1, 1);
        for (RenderLayer<T, M> layer : f_115291_) {
            layer.m_6494_(poseStack, buffer, light, entity, limbSwing, limbSwingAmount, partialTick, ageInTicks, netHeadYaw, headPitch);
        }
        poseStack.m_85849_();
    }

    // scale
    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {
    }

    // getWhiteOverlayProgress
    protected float m_6931_(T entity, float partialTick) {
        return 0;
    }
}
