package net.minecraft.world.scores;

/** Stand-in for Minecraft's PlayerTeam. */
public class PlayerTeam extends Team {
}
