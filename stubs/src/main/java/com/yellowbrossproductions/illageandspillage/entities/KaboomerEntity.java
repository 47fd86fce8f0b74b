package com.yellowbrossproductions.illageandspillage.entities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/** Stand-in for the add-on's KaboomerEntity: the magispeller's ridden illusion; after its fuse it explodes, sparing its rider, and is gone. */
public class KaboomerEntity extends Monster {
    private static final int FUSE = 60;
    private int fuse;

    public KaboomerEntity(EntityType<? extends KaboomerEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier createAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 100.0).m_22265_();
    }

    @Override
    public void m_8119_() { // tick
        super.m_8119_();
        if (!this.m_9236_().f_46443_ && this.m_6084_() && ++this.fuse >= FUSE) {
            // credited to the rider, whom it spares
            Entity rider = this.m_20197_().isEmpty() ? this : this.m_20197_().get(0);
            this.m_9236_().m_254849_(rider, this.m_20185_(), this.m_20186_(), this.m_20189_(), 3.0F, Level.ExplosionInteraction.NONE);
            this.m_146870_();
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) { // addAdditionalSaveData
        super.m_7380_(tag);
        tag.m_128405_("Fuse", this.fuse);
    }

    @Override
    public void m_7378_(CompoundTag tag) { // readAdditionalSaveData
        super.m_7378_(tag);
        this.fuse = tag.m_128451_("Fuse");
    }
}
