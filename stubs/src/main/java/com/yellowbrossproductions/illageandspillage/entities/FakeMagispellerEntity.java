package com.yellowbrossproductions.illageandspillage.entities;

import com.yellowbrossproductions.illageandspillage.util.IllageAndSpillageSoundEvents;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/** Stand-in for the add-on's FakeMagispellerEntity: a decoy of its owner that vanishes when the owner is gone or after 10 seconds. */
public class FakeMagispellerEntity extends AbstractIllager {
    private static final int LIFETIME = 200;
    @Nullable
    private Mob owner;

    public FakeMagispellerEntity(EntityType<? extends FakeMagispellerEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier createAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 1.0).m_22265_();
    }

    public void setOwner(Mob owner) {
        this.owner = owner;
    }

    @Nullable
    public Mob getOwner() {
        return this.owner;
    }

    @Override
    public void m_8119_() { // tick
        super.m_8119_();
        if (!this.m_9236_().f_46443_ && (this.owner == null || !this.owner.m_6084_() || this.f_19797_ >= LIFETIME)) {
            this.m_146870_();
        }
    }

    @Override
    public SoundEvent m_7930_() { // getCelebrateSound
        return IllageAndSpillageSoundEvents.ENTITY_MAGISPELLER_CELEBRATE.get();
    }
}
