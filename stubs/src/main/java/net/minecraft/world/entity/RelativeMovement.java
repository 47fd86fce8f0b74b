package net.minecraft.world.entity;

/** Stand-in for Minecraft's RelativeMovement: which coordinates of a teleport are relative to the current ones. */
public enum RelativeMovement {
    X, Y, Z, Y_ROT, X_ROT
}
