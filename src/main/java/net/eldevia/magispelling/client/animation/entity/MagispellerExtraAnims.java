package net.eldevia.magispelling.client.animation.entity;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Extra Magispeller animations played by MagispellerModelMixin.
 */
public class MagispellerExtraAnims {
    /**
     * A looping one-second dance with no jump: the folded arms are scaled away so both free arms
     * wave overhead in turn while the body and head sway.
     */
    public static final AnimationDefinition DANCE_2 = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_()
            .m_232279_("arms", new AnimationChannel(AnimationChannel.Targets.f_232213_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253128_(0.0D, 0.0D, 0.0D), AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232212_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(-160.0F, 0.0F, 20.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.5F, KeyframeAnimations.m_253186_(-120.0F, 0.0F, -10.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.0F, KeyframeAnimations.m_253186_(-160.0F, 0.0F, 20.0F), AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232212_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(-120.0F, 0.0F, 10.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.5F, KeyframeAnimations.m_253186_(-160.0F, 0.0F, -20.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.0F, KeyframeAnimations.m_253186_(-120.0F, 0.0F, 10.0F), AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232212_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, -7.5F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.5F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 7.5F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, -7.5F), AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232212_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(10.0F, 0.0F, 12.5F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.5F, KeyframeAnimations.m_253186_(10.0F, 0.0F, -12.5F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.0F, KeyframeAnimations.m_253186_(10.0F, 0.0F, 12.5F), AnimationChannel.Interpolations.f_232229_)))
            .m_232278_();
}
