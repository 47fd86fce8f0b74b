package net.minecraft.world;

/** Stand-in for Minecraft's DifficultyInstance: the local difficulty a spawn is finalized with (no mob here reads it). */
public class DifficultyInstance {
}
