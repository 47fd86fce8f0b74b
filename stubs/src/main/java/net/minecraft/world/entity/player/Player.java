package net.minecraft.world.entity.player;

/** Stand-in for Minecraft's Player. */
public abstract class Player extends net.minecraft.world.entity.LivingEntity {
}
