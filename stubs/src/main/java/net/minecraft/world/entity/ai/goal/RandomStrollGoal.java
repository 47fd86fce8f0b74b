package net.minecraft.world.entity.ai.goal;

/** Stand-in for Minecraft's RandomStrollGoal. */
public class RandomStrollGoal extends Goal {
}
