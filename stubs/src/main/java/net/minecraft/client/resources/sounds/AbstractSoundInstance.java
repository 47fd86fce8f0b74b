package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

/** Stand-in for Minecraft's AbstractSoundInstance: a sound instance holding its settings in fields. */
public abstract class AbstractSoundInstance implements SoundInstance {
    protected final SoundSource f_119571_; // source
    protected final ResourceLocation f_119572_; // location
    protected float f_119573_ = 1; // volume
    protected float f_119574_ = 1; // pitch
    protected double f_119575_; // x
    protected double f_119576_; // y
    protected double f_119577_; // z

    protected AbstractSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
        this(sound.m_11660_(), source, random);
    }

    protected AbstractSoundInstance(ResourceLocation location, SoundSource source, RandomSource random) {
        this.f_119572_ = location;
        this.f_119571_ = source;
    }

    @Override
    public ResourceLocation m_7904_() {
        return f_119572_;
    }

    @Override
    public double m_7772_() {
        return f_119575_;
    }

    @Override
    public double m_7780_() {
        return f_119576_;
    }

    @Override
    public double m_7778_() {
        return f_119577_;
    }

    /**
     * Volume and pitch come back as stored, and the random is ignored; Minecraft scales them by
     * the resolved sound's sampled volume and pitch.
     */
    @Override
    public float m_7769_() {
        return f_119573_;
    }

    @Override
    public float m_7783_() {
        return f_119574_;
    }
}
