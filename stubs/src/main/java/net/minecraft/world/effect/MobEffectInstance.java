package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

/** Stand-in for Minecraft's MobEffectInstance: an effect with its remaining duration (ticks) and amplifier. */
public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private int amplifier;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public net.minecraft.nbt.CompoundTag m_19555_(net.minecraft.nbt.CompoundTag tag) { // save
        tag.m_128359_("forge:id", String.valueOf(net.minecraft.core.registries.BuiltInRegistries.f_256974_.m_7981_(this.effect)));
        tag.m_128344_("Amplifier", (byte) this.amplifier);
        tag.m_128405_("Duration", this.duration);
        return tag;
    }

    /** The effect saved in the tag, or null when its id is unknown. */
    public static MobEffectInstance m_19560_(net.minecraft.nbt.CompoundTag tag) { // load
        MobEffect effect = net.minecraft.core.registries.BuiltInRegistries.f_256974_.m_7745_(new net.minecraft.resources.ResourceLocation(tag.m_128461_("forge:id")));
        return effect == null ? null : new MobEffectInstance(effect, tag.m_128451_("Duration"), tag.m_128445_("Amplifier"));
    }

    public MobEffect m_19544_() { // getEffect
        return this.effect;
    }

    public int m_19557_() { // getDuration
        return this.duration;
    }

    public int m_19564_() { // getAmplifier
        return this.amplifier;
    }

    /** Takes over a stronger amplifier or a longer duration; true when anything changed. */
    public boolean m_19558_(MobEffectInstance other) { // update
        boolean changed = false;
        if (other.amplifier > this.amplifier || other.amplifier == this.amplifier && other.duration > this.duration) {
            this.amplifier = other.amplifier;
            this.duration = other.duration;
            changed = true;
        }
        return changed;
    }

    /** Applies one tick of the effect and counts the duration down; false once it has run out. */
    public boolean m_19552_(LivingEntity entity) { // tick
        if (this.duration > 0) {
            if (this.effect.m_6584_(this.duration, this.amplifier)) {
                this.effect.m_6742_(entity, this.amplifier);
            }
            this.duration--;
        }
        return this.duration > 0;
    }

    @Override
    public String toString() {
        return this.effect + " x" + (this.amplifier + 1) + ", " + this.duration;
    }
}
