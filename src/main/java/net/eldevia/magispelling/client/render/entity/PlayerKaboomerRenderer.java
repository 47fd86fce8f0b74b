/*
 * Draws PlayerKaboomerEntity using KaboomerModel with no shadow and a fixed base texture. As the
 * swell amount rises, the model widens more than it heightens, with a small wobble. A white
 * overlay flashes on and off in steps of the swell. Two full-bright layers take turns each tick:
 * the glow layer alone when not swelling, and glow on even ticks with hiss on odd ticks while
 * swelling.
 */
package net.eldevia.magispelling.client.render.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.yellowbrossproductions.illageandspillage.client.model.KaboomerModel;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.eldevia.magispelling.entity.summon.PlayerKaboomerEntity;

public class PlayerKaboomerRenderer extends MobRenderer<PlayerKaboomerEntity, KaboomerModel<PlayerKaboomerEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("illageandspillage", "textures/entity/magispeller/magispeller_nothing.png");

    public PlayerKaboomerRenderer(EntityRendererProvider.Context context) {
        super(context, new KaboomerModel<>(context.m_174023_(KaboomerModel.LAYER_LOCATION)), 0.0f);
        // The glow layer is added before the hiss layer, so it draws first.
        this.m_115326_(new PlayerKaboomerRenderer.GlowLayer<>(this));
        this.m_115326_(new PlayerKaboomerRenderer.HissLayer<>(this));
    }

    /**
     * The wobble factor uses the unclamped amount; only the growth uses the clamp. For amount 0.5:
     * squish = 1 + sin(100)·0.5·0.01 ≈ 0.9975. The clamped amount raised to the fourth power is
     * 0.0625. Width = 1.0375 × 0.9975 ≈ 1.035 and height = 1.0125 / 0.9975 ≈ 1.015, applied to x,
     * y and z.
     */
    @Override
    protected void m_7546_(PlayerKaboomerEntity entity, PoseStack poseStack, float partialTick) {
        float amount = entity.getSwellAmount(partialTick);
        float squish = 1.0f + Mth.m_14031_(amount * 200.0f) * amount * 0.01f;
        amount = Mth.m_14036_(amount, 0.0f, 1.0f);
        amount *= amount;
        amount *= amount;
        float width = (1.0f + amount * 0.6f) * squish;
        float height = (1.0f + amount * 0.2f) / squish;
        poseStack.m_85841_(width, height, width);
    }

    /**
     * The amount is cut into 0.05 steps: odd steps flash, even steps return 0. For example, 0.37
     * gives step 7, so the overlay is clamp(0.37, 0.5, 1) = 0.5; 0.42 gives step 8, so it is 0; at
     * exactly 1.0, step 20 gives 0.
     */
    @Override
    protected float m_6931_(PlayerKaboomerEntity entity, float partialTick) {
        float amount = entity.getSwellAmount(partialTick);
        return (int) (amount * 20.0f) % 2 == 0 ? 0.0f : Mth.m_14036_(amount, 0.5f, 1.0f);
    }

    @Override
    public ResourceLocation m_5478_(PlayerKaboomerEntity entity) {
        return TEXTURE;
    }

    public static class GlowLayer<T extends PlayerKaboomerEntity> extends EyesLayer<T, KaboomerModel<T>> {
        /**
         * The eyes render type draws this texture at full brightness whatever the light level.
         */
        private static final RenderType LAYER = RenderType.m_110488_(new ResourceLocation("illageandspillage", "textures/entity/magispeller/kaboomer.png"));

        public GlowLayer(RenderLayerParent<T, KaboomerModel<T>> parent) {
            super(parent);
        }

        @Override
        public RenderType m_5708_() {
            return LAYER;
        }

        @Override
        public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int light, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
            // ageInTicks minus tickCount leaves the fraction of the current tick, the same kind of
            // value the scale and overlay code receive as partialTick.
            if (entity.getSwellAmount(ageInTicks - entity.f_19797_) > 0.0f) {
                // Even ticks draw glow and the hiss layer draws on odd ticks, so the two textures
                // alternate each tick while swelling.
                if (entity.f_19797_ % 2 == 0) {
                    super.m_6494_(poseStack, buffer, light, entity, limbSwing, limbSwingAmount, partialTick, ageInTicks, netHeadYaw, headPitch);
                }
            } else {
                super.m_6494_(poseStack, buffer, light, entity, limbSwing, limbSwingAmount, partialTick, ageInTicks, netHeadYaw, headPitch);
            }
        }
    }

    public static class HissLayer<T extends PlayerKaboomerEntity> extends EyesLayer<T, KaboomerModel<T>> {
        private static final RenderType LAYER = RenderType.m_110488_(new ResourceLocation("illageandspillage", "textures/entity/magispeller/kaboomer_hiss.png"));

        public HissLayer(RenderLayerParent<T, KaboomerModel<T>> parent) {
            super(parent);
        }

        @Override
        public RenderType m_5708_() {
            return LAYER;
        }

        @Override
        public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int light, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
            // The hiss layer has no else branch, so it draws nothing unless the entity is
            // swelling.
            if (entity.getSwellAmount(ageInTicks - entity.f_19797_) > 0.0f) {
                if (entity.f_19797_ % 2 != 0) {
                    super.m_6494_(poseStack, buffer, light, entity, limbSwing, limbSwingAmount, partialTick, ageInTicks, netHeadYaw, headPitch);
                }
            }
        }
    }
}
