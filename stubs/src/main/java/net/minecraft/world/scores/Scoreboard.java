package net.minecraft.world.scores;

/** Stand-in for Minecraft's Scoreboard. */
public class Scoreboard {
}
