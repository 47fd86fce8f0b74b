package net.minecraft.world.damagesource;

/** Stand-in for Minecraft's DamageTypes. */
public interface DamageTypes {
}
