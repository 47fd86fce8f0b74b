package net.minecraft.client.resources.sounds;

/** Stand-in for Minecraft's SoundInstance. */
public interface SoundInstance {
}
