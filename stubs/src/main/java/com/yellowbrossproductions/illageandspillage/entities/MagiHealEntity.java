package com.yellowbrossproductions.illageandspillage.entities;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** Stand-in for the add-on's MagiHealEntity: the magispeller's heal circle; follows its owner and heals it for 140 ticks. */
public class MagiHealEntity extends Entity {
    private static final int LIFETIME = 140;
    @Nullable
    private LivingEntity owner;

    public MagiHealEntity(EntityType<? extends MagiHealEntity> type, Level level) {
        super(type, level);
    }

    public void setOwner(LivingEntity owner) {
        this.owner = owner;
    }

    @Override
    public void m_8119_() { // tick
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            return;
        }
        if (this.owner != null && this.owner.m_6084_()) {
            this.m_6034_(this.owner.m_20185_(), this.owner.m_20186_(), this.owner.m_20189_());
            if (this.f_19797_ % 10 == 0) {
                this.owner.m_5634_(2.0F);
            }
        }
        if (this.f_19797_ >= LIFETIME) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_8097_() { // defineSynchedData
    }

    @Override
    protected void m_7380_(CompoundTag tag) { // addAdditionalSaveData
    }

    @Override
    protected void m_7378_(CompoundTag tag) { // readAdditionalSaveData
    }
}
