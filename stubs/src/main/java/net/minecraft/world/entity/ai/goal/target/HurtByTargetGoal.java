package net.minecraft.world.entity.ai.goal.target;

/** Stand-in for Minecraft's HurtByTargetGoal. */
public class HurtByTargetGoal extends TargetGoal {
}
