package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;

/** Stand-in for Minecraft's SoundManager: keeps the playing sound instances, ticks the tickable ones and logs play/stop into {@link #log}. */
public class SoundManager {
    public final List<SoundInstance> playing = new ArrayList<>();
    /** "play ..." / "stop ..." lines since the console last cleared it. */
    public final List<String> log = new ArrayList<>();

    // play
    public void m_120367_(SoundInstance sound) {
        if (sound instanceof TickableSoundInstance tickable && tickable.m_7801_()) return;
        playing.add(sound);
        log.add("play " + describe(sound));
    }

    // stop
    public void m_120399_(SoundInstance sound) {
        if (playing.remove(sound)) log.add("stop " + describe(sound));
    }

    // tick: tickable sounds tick and end when they stop; one-shot sounds end after the tick they started in
    public void m_120389_(boolean paused) {
        if (paused) return;
        for (SoundInstance sound : new ArrayList<>(playing)) {
            if (sound instanceof TickableSoundInstance tickable) {
                tickable.m_7788_();
                if (tickable.m_7801_()) m_120399_(sound);
            } else {
                playing.remove(sound);
            }
        }
    }

    public static String describe(SoundInstance sound) {
        return String.format("%s at (%.1f, %.1f, %.1f) volume %.2f pitch %.2f", sound.m_7904_(), sound.m_7772_(), sound.m_7780_(), sound.m_7778_(), sound.m_7769_(), sound.m_7783_());
    }
}
