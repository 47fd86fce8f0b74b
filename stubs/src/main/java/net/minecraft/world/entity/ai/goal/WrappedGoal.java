package net.minecraft.world.entity.ai.goal;

/** Stand-in for Minecraft's WrappedGoal. */
public class WrappedGoal extends Goal {
}
