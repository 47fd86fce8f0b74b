package net.minecraft.client.resources.sounds;

/** Stand-in for Minecraft's TickableSoundInstance: a sound that is ticked while it plays and may stop itself. */
public interface TickableSoundInstance extends SoundInstance {
    // isStopped
    boolean m_7801_();

    // tick
    void m_7788_();
}
