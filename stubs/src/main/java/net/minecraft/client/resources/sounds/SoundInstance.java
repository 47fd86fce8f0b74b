package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's SoundInstance: one sound to be heard, with its position, volume and pitch. */
public interface SoundInstance {
    // getLocation
    ResourceLocation m_7904_();

    // getX
    double m_7772_();

    // getY
    double m_7780_();

    // getZ
    double m_7778_();

    // getVolume
    float m_7769_();

    // getPitch
    float m_7783_();
}
