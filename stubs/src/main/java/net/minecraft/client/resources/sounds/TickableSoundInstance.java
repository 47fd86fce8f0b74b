package net.minecraft.client.resources.sounds;

/** Stand-in for Minecraft's TickableSoundInstance. */
public interface TickableSoundInstance extends SoundInstance {
}
