package net.minecraft.world.entity.ai.goal;

/** Stand-in for Minecraft's MeleeAttackGoal. */
public class MeleeAttackGoal extends Goal {
}
