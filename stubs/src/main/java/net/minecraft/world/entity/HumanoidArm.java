package net.minecraft.world.entity;

/** Stand-in for Minecraft's HumanoidArm: which arm is the main one. */
public enum HumanoidArm {
    LEFT, RIGHT
}
