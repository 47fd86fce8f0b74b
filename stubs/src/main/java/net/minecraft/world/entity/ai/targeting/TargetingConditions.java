package net.minecraft.world.entity.ai.targeting;

/** Stand-in for Minecraft's TargetingConditions. */
public class TargetingConditions {
}
