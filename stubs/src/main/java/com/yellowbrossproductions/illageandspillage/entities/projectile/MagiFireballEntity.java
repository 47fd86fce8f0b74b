package com.yellowbrossproductions.illageandspillage.entities.projectile;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/** Stand-in for the add-on's MagiFireballEntity: the magispeller's fireball; hurts what it hits and explodes. */
public class MagiFireballEntity extends LargeFireball {
    @Nullable
    private LivingEntity magispeller;

    public MagiFireballEntity(EntityType<? extends MagiFireballEntity> type, Level level) {
        super(type, level);
    }

    public void setMagispeller(LivingEntity magispeller) {
        this.magispeller = magispeller;
    }

    @Override
    protected void m_6532_(HitResult hit) { // onHit
        this.onHit_custom(hit);
        if (!this.m_9236_().f_46443_) {
            this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 2.0F, Level.ExplosionInteraction.NONE);
            this.m_146870_();
        }
    }

    /** Hurts the entity hit (never its magispeller). */
    private void onHit_custom(HitResult hit) {
        if (!this.m_9236_().f_46443_ && hit instanceof EntityHitResult entityHit && entityHit.m_82443_() != this.magispeller) {
            entityHit.m_82443_().m_6469_(this.m_269291_().m_269453_(this, this.m_19749_()), 6.0F);
        }
    }
}
