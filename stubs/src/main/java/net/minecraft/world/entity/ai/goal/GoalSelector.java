package net.minecraft.world.entity.ai.goal;

/** Stand-in for Minecraft's GoalSelector. */
public class GoalSelector {
}
