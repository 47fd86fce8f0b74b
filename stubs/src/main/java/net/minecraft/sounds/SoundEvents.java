package net.minecraft.sounds;

/** Stand-in for Minecraft's SoundEvents. */
public class SoundEvents {
}
