/*
 * Replaces the model's setupAnim with a keyframe dance, injected at its head, for a
 * MagispellerEntity when the common config's MAGISPELLER_DANCE option is on and magi.m_37888_()
 * returns true. In every other case the original setupAnim runs untouched. On the dance path each
 * part from m_142109_().m_171331_() goes through m_233569_, DANCE_2 is applied at the entity's
 * age, and the animated value of the "arms" part then decides which arm parts are shown. The three
 * helpers below are used only by that path.
 */
package net.eldevia.magispelling.mixin.compat;

import com.yellowbrossproductions.illageandspillage.client.model.MagispellerModel;
import com.yellowbrossproductions.illageandspillage.entities.MagispellerEntity;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.eldevia.magispelling.Config;
import net.eldevia.magispelling.client.animation.entity.MagispellerExtraAnims;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@OnlyIn(Dist.CLIENT)
@Mixin(MagispellerModel.class)
public abstract class MagispellerModelMixin extends HierarchicalModel<Entity>
{
    /**
     * Scratch vector handed to every keyframe call; it is static, so all instances of the model
     * share this one object.
     */
    @Unique
    private static final Vector3f ANIM_VEC_CACHE = new Vector3f();

    @Inject(at = @At("HEAD"), method = "setupAnim", cancellable = true)
    private void customAnimate(Entity entity, float limbSwing, float limbSwingAmount,
                               float ageInTicks, float netHeadYaw, float headPitch, CallbackInfo info)
    {
        if(entity instanceof MagispellerEntity magi
                && Config.COMMON.MAGISPELLER_DANCE.get() && magi.m_37888_())
        {
            // Cancelling at HEAD skips the whole original body, so the pose comes only from the
            // steps below.
            info.cancel();

            // Every part goes through m_233569_ before the keyframes are applied, so the dance is
            // laid over that result and not over whatever the previous frame left.
            this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
            AnimationDefinition anim = this.getAnimVariant(magi);
            // Ticks become milliseconds at 50 per tick, for example 40.5 ticks gives 2025; the
            // cast drops any fraction of a millisecond.
            long time = (long)(ageInTicks * 50);

            KeyframeAnimations.m_232319_(this, anim, time, 1, ANIM_VEC_CACHE);

            ModelPart arms = this.getPart("arms");
            ModelPart rightArm = this.getPart("right_arm");
            ModelPart leftArm = this.getPart("left_arm");
            // A keyframed arms.f_233553_ above 0.5 counts as shown: 0.8 shows the joined arms and
            // hides both single arms, while 0.2 does the reverse.
            boolean visible = arms.f_233553_ > 0.5;

            this.setScale(arms, visible);
            this.setScale(rightArm, !visible);
            this.setScale(leftArm, !visible);
        }
    }

    @Unique
    private void setScale(ModelPart part, boolean visible)
    {
        // Snaps all three fields to exactly 1 or 0, so in-between values left by the keyframes
        // never reach the render.
        float scale = visible ? 1 : 0;
        part.f_233553_ = scale;
        part.f_233554_ = scale;
        part.f_233555_ = scale;
        part.f_104207_ = visible;
    }

    @SuppressWarnings("unused")
    @Unique
    private AnimationDefinition getAnimVariant(Entity entity)
    {
        // Always returns DANCE_2; the entity argument is never read.
        return MagispellerExtraAnims.DANCE_2;
    }

    @Unique
    private ModelPart getPart(String name)
    {
        // orElseThrow raises NoSuchElementException for an unknown name, so the model must contain
        // parts named "arms", "right_arm" and "left_arm".
        return this.m_233393_(name).orElseThrow();
    }
}
