package net.minecraft.world.entity.monster;

/** Stand-in for Minecraft's AbstractIllager. */
public abstract class AbstractIllager extends net.minecraft.world.entity.raid.Raider {
}
