package net.minecraft.client.resources.sounds;

/** Stand-in for Minecraft's AbstractTickableSoundInstance. */
public abstract class AbstractTickableSoundInstance extends AbstractSoundInstance implements TickableSoundInstance {
}
