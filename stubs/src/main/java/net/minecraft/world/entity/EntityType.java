package net.minecraft.world.entity;

/** Stand-in for Minecraft's EntityType. */
public class EntityType<T extends Entity> {
    public static class Builder<T extends Entity> {
    }
}
