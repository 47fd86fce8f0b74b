package net.minecraft.client.resources.sounds;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

/** Stand-in for Minecraft's SimpleSoundInstance: a fixed sound at a position, or a UI sound heard everywhere. */
public class SimpleSoundInstance extends AbstractSoundInstance {
    public SimpleSoundInstance(SoundEvent sound, SoundSource source, float volume, float pitch, RandomSource random, double x, double y, double z) {
        super(sound, source, random);
        this.f_119573_ = volume;
        this.f_119574_ = pitch;
        this.f_119575_ = x;
        this.f_119576_ = y;
        this.f_119577_ = z;
    }

    // forUI
    public static SimpleSoundInstance m_263171_(Holder<SoundEvent> sound, float pitch) {
        return m_119755_(sound.m_203334_(), pitch, 0.25F);
    }

    // forUI
    public static SimpleSoundInstance m_119755_(SoundEvent sound, float pitch, float volume) {
        // Minecraft also marks UI sounds relative with no attenuation; this stub has neither
        // field, only the zero position.
        return new SimpleSoundInstance(sound, SoundSource.MASTER, volume, pitch, RandomSource.m_216327_(), 0, 0, 0);
    }
}
