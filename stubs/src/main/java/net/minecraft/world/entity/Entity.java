package net.minecraft.world.entity;

/** Stand-in for Minecraft's Entity. */
public abstract class Entity {
    public enum RemovalReason {
    }
}
