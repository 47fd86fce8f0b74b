package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/** Stand-in for Minecraft's MobEffect: a status effect with its id and colour; regeneration heals while it lasts. */
public class MobEffect {
    private final ResourceLocation id;
    private final int color;

    public MobEffect(ResourceLocation id, int color) {
        this.id = id;
        this.color = color;
    }

    public int m_19484_() { // getColor
        return this.color;
    }

    public String m_19481_() { // getDescriptionId
        return "effect." + this.id.m_135827_() + "." + this.id.m_135815_();
    }

    public boolean m_6584_(int duration, int amplifier) { // isDurationEffectTick
        if (this == MobEffects.f_19605_) {
            int interval = 50 >> amplifier;
            return interval <= 0 || duration % interval == 0;
        }
        return false;
    }

    public void m_6742_(LivingEntity entity, int amplifier) { // applyEffectTick
        if (this == MobEffects.f_19605_ && entity.m_21223_() < entity.m_21233_()) {
            entity.m_5634_(1.0F);
        }
    }

    public boolean m_8093_() { // isInstantenous
        return this == MobEffects.f_19601_ || this == MobEffects.f_19602_;
    }

    /** Instant health heals, instant damage hurts: 4 or 6 per level, times the splash scale. */
    public void m_19461_(Entity source, Entity indirectSource, LivingEntity target, int amplifier, double scale) { // applyInstantenousEffect
        if (this == MobEffects.f_19601_) {
            target.m_5634_((float) (scale * (4 << amplifier) + 0.5));
        } else if (this == MobEffects.f_19602_) {
            target.m_6469_(target.m_269291_().m_269104_(source, indirectSource), (float) (scale * (6 << amplifier) + 0.5));
        }
    }

    @Override
    public String toString() {
        return this.id.toString();
    }
}
