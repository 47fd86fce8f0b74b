/*
 * Passes a MagiFireballEntity's caster to m_5602_ in addition to setMagispeller. Its hit handling
 * is replaced by onHit_custom, followed by an explosion of configurable size and a call to
 * m_146870_.
 */
package net.eldevia.magispelling.mixin.compat;

import com.yellowbrossproductions.illageandspillage.entities.projectile.MagiFireballEntity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.eldevia.magispelling.Config;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MagiFireballEntity.class)
public abstract class MagiFireballEntityMixin extends LargeFireball {

    @Shadow(remap = false) private LivingEntity magispeller;

    MagiFireballEntityMixin(EntityType<MagiFireballEntityMixin> type, Level level) {
        super(type, level);
    }

    @Inject(
            at = @At("HEAD"),
            method = "setMagispeller",
            remap = false
    )
    private void setOwner(LivingEntity entity, CallbackInfo info) {
        // Runs before the original setMagispeller body and hands the same entity to m_5602_ as
        // well.
        this.m_5602_(entity);
    }

    @Inject(
            at = @At("HEAD"),
            method = "onHit",
            cancellable = true
    )
    private void explosionSize(HitResult hit, CallbackInfo info) {
        // Cancelling stops the original onHit from running. onHit_custom runs on both sides, while
        // the explosion and m_146870_ run only where f_46443_ is false.
        info.cancel();
        this.onHit_custom(hit);

        if (!this.m_9236_().f_46443_) {
            // The multiplier scales a base radius of 3: 1.0 gives 3.0, 0.5 gives 1.5, and 0 or
            // below gives no explosion.
            float radius = Config.COMMON.FIREBALL_EXPLOSION_MULTIPLIER.get().floatValue() * 3.0F;
            DamageSource damageSource = this.m_269291_().m_269036_(this, this.m_19749_());

            if (radius > 0.0f) {
                this.m_9236_().m_254877_(this.m_19749_(), damageSource, null, this.m_20185_(), this.m_20186_(), this.m_20189_(), radius, false, Level.ExplosionInteraction.NONE);
            }

            // Reached whether or not the explosion ran.
            this.m_146870_();
        }
    }

    @Shadow(remap = false) abstract void onHit_custom(HitResult hit);
}
