/*
 * Makes the LivingEntity returned by m_19749_() ignore a potion splash when that entity is inside
 * the splash box and m_19880_() contains "magispelling.spell_potion". The HEAD hook on applySplash
 * sets that entity's one-shot potionImmune flag through LivingEntityAccess, and the TAIL hook
 * clears it again.
 */
package net.eldevia.magispelling.mixin;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.eldevia.magispelling.entity.LivingEntityAccess;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ThrownPotion.class)
public abstract class ThrownPotionMixin extends ThrowableItemProjectile {

    ThrownPotionMixin(EntityType<ThrownPotionMixin> type, Level level) {
        super(type, level);
    }

    @Inject(
            at = @At("HEAD"),
            method = "applySplash"
    )
    private void excludeOwner(List<MobEffectInstance> list, @Nullable Entity entity, CallbackInfo info) {
        // The box is m_20191_() grown by 4, 2 and 4 on x, y and z. Only LivingEntity instances
        // found inside it are checked against the m_19749_() entity.
        AABB aabb = this.m_20191_().m_82377_(4.0, 2.0, 4.0);
        List<LivingEntity> hit = this.m_9236_().m_45976_(LivingEntity.class, aabb);
        // False is written whenever a condition fails, so a leftover true flag is cleared before
        // the splash.
        if (this.m_19749_() instanceof LivingEntity living) {
            ((LivingEntityAccess)this.m_19749_()).magispelling_setPotionImmune(!hit.isEmpty() && hit.contains(living) && this.m_19880_().contains("magispelling.spell_potion"));
        }
    }

    @Inject(
            at = @At("TAIL"),
            method = "applySplash"
    )
    private void clearOwnerImmunity(List<MobEffectInstance> list, @Nullable Entity entity, CallbackInfo info) {
        // Clearing at TAIL keeps the immunity from outlasting this splash, even if no
        // isAffectedByPotions call consumed it.
        if (this.m_19749_() instanceof LivingEntityAccess living) {
            living.magispelling_setPotionImmune(false);
        }
    }
}
