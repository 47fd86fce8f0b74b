package net.minecraft.world.entity.ai.goal;

/** Stand-in for Minecraft's FloatGoal. */
public class FloatGoal extends Goal {
}
