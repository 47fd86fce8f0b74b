/*
 * When the player model's constructor finishes, this records the twelve ModelPart objects that the
 * root holds under fixed names. Later it reports whether the model's current part fields still
 * point at those same objects. The check compares references, so swapping a field for any other
 * ModelPart instance makes magispelling_isUnmodified return false, even if the new part was built
 * from the same data. Seven of the fields compared, f_102808_ to f_102814_, are inherited from
 * HumanoidModel, and the other five are the shadowed fields.
 */
package net.eldevia.magispelling.mixin.client;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;
import net.eldevia.magispelling.client.model.IPlayerModel;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PlayerModel.class)
public abstract class PlayerModelMixin extends HumanoidModel<LivingEntity> implements IPlayerModel {

    /**
     * These are filled in by loadDefaultParts, and each stays null until that injection has run.
     */
    @Unique @Nullable private ModelPart defaultHead;
    @Unique @Nullable private ModelPart defaultHat;
    @Unique @Nullable private ModelPart defaultBody;
    @Unique @Nullable private ModelPart defaultRightArm;
    @Unique @Nullable private ModelPart defaultLeftArm;
    @Unique @Nullable private ModelPart defaultRightLeg;
    @Unique @Nullable private ModelPart defaultLeftLeg;
    @Unique @Nullable private ModelPart defaultRightSleeve;
    @Unique @Nullable private ModelPart defaultLeftSleeve;
    @Unique @Nullable private ModelPart defaultRightPants;
    @Unique @Nullable private ModelPart defaultLeftPants;
    @Unique @Nullable private ModelPart defaultJacket;

    @Shadow @Final private ModelPart f_103374_;
    @Shadow @Final private ModelPart f_103375_;
    @Shadow @Final private ModelPart f_103376_;
    @Shadow @Final private ModelPart f_103377_;
    @Shadow @Final private ModelPart f_103378_;

    /**
     * Exists only to satisfy the superclass constructor; Mixin merges this class into PlayerModel
     * and never calls it.
     */
    PlayerModelMixin(ModelPart root) {
        super(root);
    }

    @Inject(
            at = @At("TAIL"),
            method = "<init>"
    )
    private void loadDefaultParts(ModelPart root, boolean slim, CallbackInfo info) {
        this.defaultHead = root.m_171324_("head");
        this.defaultHat = root.m_171324_("hat");
        this.defaultBody = root.m_171324_("body");
        this.defaultRightArm = root.m_171324_("right_arm");
        this.defaultLeftArm = root.m_171324_("left_arm");
        this.defaultRightLeg = root.m_171324_("right_leg");
        this.defaultLeftLeg = root.m_171324_("left_leg");
        this.defaultRightSleeve = root.m_171324_("right_sleeve");
        this.defaultLeftSleeve = root.m_171324_("left_sleeve");
        this.defaultRightPants = root.m_171324_("right_pants");
        this.defaultLeftPants = root.m_171324_("left_pants");
        this.defaultJacket = root.m_171324_("jacket");
    }

    @Override
    public boolean magispelling_isUnmodified() {
        if (this.defaultHead != this.f_102808_) return false;
        if (this.defaultHat != this.f_102809_) return false;
        if (this.defaultBody != this.f_102810_) return false;
        if (this.defaultRightArm != this.f_102811_) return false;
        if (this.defaultLeftArm != this.f_102812_) return false;
        if (this.defaultRightLeg != this.f_102813_) return false;
        if (this.defaultLeftLeg != this.f_102814_) return false;
        if (this.defaultRightSleeve != this.f_103375_) return false;
        if (this.defaultLeftSleeve != this.f_103374_) return false;
        if (this.defaultRightPants != this.f_103377_) return false;
        if (this.defaultLeftPants != this.f_103376_) return false;
        return this.defaultJacket == this.f_103378_;
    }
}
