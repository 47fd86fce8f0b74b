package net.minecraft.client.resources.sounds;

/** Stand-in for Minecraft's AbstractSoundInstance. */
public abstract class AbstractSoundInstance implements SoundInstance {
}
