/*
 * After a FakeMagispellerEntity's setOwner runs, an owner that is a MagispellerEntity has m_20095_
 * called on it and is flagged as faking, but only while Config.COMMON.STRONGER_MAGISPELLER is on.
 */
package net.eldevia.magispelling.mixin.compat;

import com.yellowbrossproductions.illageandspillage.entities.FakeMagispellerEntity;
import com.yellowbrossproductions.illageandspillage.entities.MagispellerEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.level.Level;
import net.eldevia.magispelling.Config;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FakeMagispellerEntity.class)
public abstract class FakeMagispellerEntityMixin extends AbstractIllager {

    FakeMagispellerEntityMixin(EntityType<AbstractIllager> type, Level level) {
        super(type, level);
    }

    @Inject(
            at = @At("TAIL"),
            method = "setOwner",
            remap = false
    )
    private void onFireFix(Mob mob, CallbackInfo info) {
        // Any other owner type, or the flag being off, leaves the owner untouched.
        if (Config.COMMON.STRONGER_MAGISPELLER.get() && mob instanceof MagispellerEntity magi) {
            mob.m_20095_();
            magi.setFaking(true);
        }
    }
}
