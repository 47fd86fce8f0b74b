package net.minecraft.world.entity.ai.goal.target;

/** Stand-in for Minecraft's TargetGoal. */
public abstract class TargetGoal extends net.minecraft.world.entity.ai.goal.Goal {
}
