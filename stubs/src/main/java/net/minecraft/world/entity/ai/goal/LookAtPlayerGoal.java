package net.minecraft.world.entity.ai.goal;

/** Stand-in for Minecraft's LookAtPlayerGoal. */
public class LookAtPlayerGoal extends Goal {
}
