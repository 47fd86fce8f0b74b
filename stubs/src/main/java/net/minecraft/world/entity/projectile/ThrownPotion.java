package net.minecraft.world.entity.projectile;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/** Stand-in for Minecraft's ThrownPotion: on its first hit it splashes its effects on the living entities near it. */
public class ThrownPotion extends ThrowableItemProjectile {
    public ThrownPotion(EntityType<? extends ThrownPotion> type, Level level) {
        super(type, level);
    }

    public ThrownPotion(Level level, LivingEntity shooter) {
        super(EntityType.f_20486_, shooter, level);
    }

    @Override
    protected float m_7139_() { // getGravity
        return 0.05F;
    }

    @Override
    protected void m_6532_(HitResult hit) { // onHit
        if (this.m_9236_().f_46443_) {
            return;
        }
        // Every potion splashes here; in the game, water bottles douse fire, lingering potions
        // leave area clouds, and splash particles play.
        List<MobEffectInstance> effects = PotionUtils.m_43547_(this.m_37454_());
        if (!effects.isEmpty()) {
            this.m_37547_(effects, hit instanceof EntityHitResult entityHit ? entityHit.m_82443_() : null);
        }
        this.m_146870_();
    }

    /** Entities within 4 blocks that take potions get the effects, weaker with distance (full for the one hit). */
    private void m_37547_(List<MobEffectInstance> effects, @Nullable Entity hitEntity) { // applySplash
        for (LivingEntity living : this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(4.0, 2.0, 4.0))) {
            if (!living.m_5801_()) {
                continue;
            }
            double distanceSqr = this.m_20280_(living);
            if (distanceSqr >= 16.0) {
                continue;
            }
            double scale = living == hitEntity ? 1.0 : 1.0 - Math.sqrt(distanceSqr) / 4.0;
            for (MobEffectInstance effect : effects) {
                MobEffect type = effect.m_19544_();
                if (type.m_8093_()) {
                    type.m_19461_(this, this.m_19749_(), living, effect.m_19564_(), scale);
                } else {
                    int duration = (int) (scale * effect.m_19557_() + 0.5);
                    if (duration > 20) {
                        // The game also passes the ambient and visible flags and the owner as the
                        // effect's source.
                        living.m_7292_(new MobEffectInstance(type, duration, effect.m_19564_()));
                    }
                }
            }
        }
    }
}
