package net.minecraft.client.resources.sounds;

/** Stand-in for Minecraft's SimpleSoundInstance. */
public class SimpleSoundInstance extends AbstractSoundInstance {
}
