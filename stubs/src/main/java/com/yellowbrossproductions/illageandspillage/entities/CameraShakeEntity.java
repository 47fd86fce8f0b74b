package com.yellowbrossproductions.illageandspillage.entities;

import com.yellowbrossproductions.illageandspillage.init.ModEntityTypes;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Stand-in for the add-on's CameraShakeEntity: a marker that shakes cameras within its radius for its duration, then fades out and vanishes. */
public class CameraShakeEntity extends Entity {
    private float radius;
    private float magnitude;
    private int duration;
    private int fadeDuration;

    public CameraShakeEntity(EntityType<? extends CameraShakeEntity> type, Level level) {
        super(type, level);
    }

    public static void cameraShake(Level level, Vec3 pos, float radius, float magnitude, int duration, int fadeDuration) {
        if (!level.f_46443_) {
            CameraShakeEntity shake = new CameraShakeEntity(ModEntityTypes.CameraShake.get(), level);
            shake.radius = radius;
            shake.magnitude = magnitude;
            shake.duration = duration;
            shake.fadeDuration = fadeDuration;
            shake.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
            level.m_7967_(shake);
        }
    }

    @Override
    public void m_8119_() { // tick
        super.m_8119_();
        if (!this.m_9236_().f_46443_ && this.f_19797_ > this.duration + this.fadeDuration) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_8097_() { // defineSynchedData
    }

    @Override
    protected void m_7380_(CompoundTag tag) { // addAdditionalSaveData
        tag.m_128350_("Radius", this.radius);
        tag.m_128350_("Magnitude", this.magnitude);
        tag.m_128405_("Duration", this.duration);
        tag.m_128405_("FadeDuration", this.fadeDuration);
    }

    @Override
    protected void m_7378_(CompoundTag tag) { // readAdditionalSaveData
        this.radius = tag.m_128457_("Radius");
        this.magnitude = tag.m_128457_("Magnitude");
        this.duration = tag.m_128451_("Duration");
        this.fadeDuration = tag.m_128451_("FadeDuration");
    }
}
