/*
 * Draws PlayerIllashooterEntity using IllashooterModel geometry and one fixed texture. The nested
 * Model turns the head toward the look angles and swings the two legs in a walk cycle. It also
 * tips the head_top part back while the entity reports isAttacking.
 */
package net.eldevia.magispelling.client.render.entity;

import com.yellowbrossproductions.illageandspillage.client.model.IllashooterModel;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.eldevia.magispelling.entity.summon.PlayerIllashooterEntity;

public class PlayerIllashooterRenderer extends MobRenderer<PlayerIllashooterEntity, PlayerIllashooterRenderer.Model<PlayerIllashooterEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("illageandspillage", "textures/entity/magispeller/illashooter.png");

    public PlayerIllashooterRenderer(EntityRendererProvider.Context context) {
        super(context, new Model<>(context.m_174023_(IllashooterModel.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(PlayerIllashooterEntity entity) {
        return TEXTURE;
    }

    /**
     * Holds handles to both legs and the body. Its setup does not call the parent's, so only the
     * parts posed here move.
     */
    public static class Model<T extends PlayerIllashooterEntity> extends IllashooterModel<T> {
        private final ModelPart leg1;
        private final ModelPart leg2;
        private final ModelPart body;

        public Model(ModelPart root) {
            super(root);
            this.leg1 = root.m_171324_("leg1");
            this.leg2 = root.m_171324_("leg2");
            this.body = root.m_171324_("body");
        }

        @Override
        public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            // The look angles arrive in degrees and are converted to radians with π/180.
            this.body.m_171324_("head").f_104204_ = netHeadYaw * 0.017453292F;
            this.body.m_171324_("head").f_104203_ = headPitch * 0.017453292F;
            
            // This is a cosine walk cycle; leg2 is offset by π so the legs swing in opposition.
            // The amplitude is 1.4 × 0.5 = 0.7 rad times limbSwingAmount, so at limbSwing 0 and
            // amount 1, leg1 is 0.7 rad and leg2 is -0.7 rad.
            this.leg1.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount * 0.5F;
            this.leg2.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount * 0.5F;
            
            // head_top is assigned in both branches, so it returns to 0 as soon as attacking ends.
            // While attacking it sits at -2.1817 rad (about -125°).
            if (entity.isAttacking()) {
                this.body.m_171324_("head").m_171324_("head_top").f_104203_ = -2.1817F;
            } else {
                this.body.m_171324_("head").m_171324_("head_top").f_104203_ = 0F;
            }
        }
    }
}
