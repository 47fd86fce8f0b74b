/*
 * Draws PlayerCrashagerEntity using CrashagerModel geometry, one fixed texture and
 * CrashagerGlowLayer. While the entity reports isRoaring, two things change together: the renderer
 * shakes the whole model sideways each frame, and the nested Model layers a roar pose over the
 * base pose. The pose offsets scale with limbSwingAmount.
 */
package net.eldevia.magispelling.client.render.entity;

import com.yellowbrossproductions.illageandspillage.client.model.CrashagerModel;
import com.yellowbrossproductions.illageandspillage.client.render.layer.CrashagerGlowLayer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;
import net.eldevia.magispelling.entity.summon.PlayerCrashagerEntity;

public class PlayerCrashagerRenderer extends MobRenderer<PlayerCrashagerEntity, CrashagerModel<PlayerCrashagerEntity>> {
    /**
     * The texture is the same for every entity and every state.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("illageandspillage", "textures/entity/magispeller/magispeller_nothing.png");

    public PlayerCrashagerRenderer(EntityRendererProvider.Context context) {
        // Bakes CrashagerModel's layer and wraps it in the nested Model so the roar pose is
        // applied; 0.5F is the shadow radius.
        super(context, new Model(context.m_174023_(CrashagerModel.LAYER_LOCATION)), 0.5F);
        this.m_115326_((RenderLayer) new CrashagerGlowLayer(this));
    }

    /**
     * While roaring, each frame takes two fresh Gaussian draws from the entity's own random source
     * for x and z, scaled by 0.05, so a draw of 1.0 shifts the model 0.05 blocks; y stays 0, so
     * the shake is horizontal only. When not roaring it keeps the parent's offset.
     */
    @Override
    public Vec3 m_7860_(PlayerCrashagerEntity entity, float partialTick) {
        if (entity.isRoaring()) {
            RandomSource random = entity.m_217043_();
            return new Vec3(random.m_188583_() * 0.05D, 0.0D, random.m_188583_() * 0.05D);
        } else {
            return super.m_7860_(entity, partialTick);
        }
    }

    @Override
    public ResourceLocation m_5478_(PlayerCrashagerEntity entity) {
        return TEXTURE;
    }

    public static class Model extends CrashagerModel<PlayerCrashagerEntity> {
        private final ModelPart body;

        public Model(ModelPart root) {
            super(root);
            this.body = root.m_171324_("body");
        }

        @Override
        public void m_6973_(PlayerCrashagerEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            // The base pose is restored first; the += and -= lines below build on whatever it
            // leaves, so they do not pile up across frames.
            resetAngles(limbSwing, limbSwingAmount, netHeadYaw, headPitch);
            
            if (entity.isRoaring()) {
                // At limbSwingAmount 1.0 the body pitches by 0.2618 rad (15°) and moves 6 units
                // along z; at 0 the body keeps its base pose.
                this.body.f_104203_ += 0.2618F * limbSwingAmount;
                this.body.f_104202_ -= 6F * limbSwingAmount;

                // Set up the neck, head and jaw.
                this.body.m_171324_("neck").f_104202_ = -5.5F;
                // The neck and jaw are set to fixed values, not scaled by limb swing: neck -0.3491
                // rad (-20°) and jaw 0.8727 rad (50°). The head is tilted a further 0.6981 rad
                // (40°) from its base pitch.
                this.body.m_171324_("neck").f_104203_ = -0.3491F;
                this.body.m_171324_("neck").m_171324_("head").f_104203_ -= 0.6981F;
                this.body.m_171324_("neck").m_171324_("head").m_171324_("jaw").f_104203_ = 0.8727F;

                // Legs 1 and 2 drop 6 units on y and pitch +0.0873 rad (5°), and legs 3 and 4
                // pitch -0.1745 rad (10°), each scaled by limbSwingAmount.
                this.body.m_171324_("leg1").f_104201_ += 6F * limbSwingAmount;
                this.body.m_171324_("leg2").f_104201_ += 6F * limbSwingAmount;
                this.body.m_171324_("leg1").f_104203_ += 0.0873F * limbSwingAmount;
                this.body.m_171324_("leg2").f_104203_ += 0.0873F * limbSwingAmount;
                this.body.m_171324_("leg3").f_104203_ -= 0.1745F * limbSwingAmount;
                this.body.m_171324_("leg4").f_104203_ -= 0.1745F * limbSwingAmount;
            }
        }
    }
}
