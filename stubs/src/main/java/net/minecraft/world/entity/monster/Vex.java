package net.minecraft.world.entity.monster;

/** Stand-in for Minecraft's Vex. */
public class Vex extends Monster {
}
