/*
 * Draws PlayerDispenserEntity using DispenserModel geometry. The texture switches to a Christmas
 * variant for all of December, and the nested Model poses the chest from the entity's isInMotion
 * flag. In motion, the chest tumbles continuously, the lid is closed and the "machine" part is
 * hidden. At rest, all of this is undone.
 */
package net.eldevia.magispelling.client.render.entity;

import com.yellowbrossproductions.illageandspillage.client.model.DispenserModel;

import java.util.Calendar;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.eldevia.magispelling.entity.summon.PlayerDispenserEntity;

public class PlayerDispenserRenderer extends MobRenderer<PlayerDispenserEntity, PlayerDispenserRenderer.Model<PlayerDispenserEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("illageandspillage", "textures/entity/magispeller/dispenser.png");
    private static final ResourceLocation CHRISTMAS = new ResourceLocation("illageandspillage", "textures/entity/magispeller/christmas/dispenser_christmas.png");

    public PlayerDispenserRenderer(EntityRendererProvider.Context context) {
        super(context, new Model<>(context.m_174023_(DispenserModel.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(PlayerDispenserEntity entity) {
        // Calendar.MONTH is zero-based, so +1 makes December 12. The check runs on every call
        // using the default time zone, so the texture flips at local midnight.
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MONTH) + 1 == 12 ? CHRISTMAS : TEXTURE;
    }

    /**
     * The type parameter lets the renderer's generic signature name this model directly.
     */
    public static class Model<T extends PlayerDispenserEntity> extends DispenserModel<T> {
        private final ModelPart chest;

        public Model(ModelPart root) {
            super(root);
            this.chest = root.m_171324_("chest");
        }

        @Override
        public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            if (entity.isInMotion()) {
                // Each angle grows linearly with ageInTicks at 25, 15 and 20 degrees per tick,
                // converted with π/180. For example, at 10 ticks the x rotation is 250°, about
                // 4.36 rad. The values are never wrapped.
                this.chest.f_104203_ = ageInTicks * 25F * 0.017453292F;
                this.chest.f_104204_ = ageInTicks * 15F * 0.017453292F;
                this.chest.f_104205_ = ageInTicks * 20F * 0.017453292F;
                
                // The lid is closed and the machine hidden only while moving.
                this.chest.m_171324_("chest_lid").f_104203_ = 0F;
                this.chest.m_171324_("machine").f_104207_ = false;
            } else {
                // All three angles are assigned rather than left alone, so the chest snaps upright
                // the first frame motion stops. The lid then rotates to -2.1817 rad (about -125°)
                // and the machine is shown.
                this.chest.f_104203_ = 0F;
                this.chest.f_104204_ = 0F;
                this.chest.f_104205_ = 0F;

                this.chest.m_171324_("chest_lid").f_104203_ = -2.1817F;
                this.chest.m_171324_("machine").f_104207_ = true;
            }
        }
    }
}
