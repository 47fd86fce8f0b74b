package net.minecraft.client.model;

/** Stand-in for Minecraft's HierarchicalModel. */
public abstract class HierarchicalModel<E extends net.minecraft.world.entity.Entity> extends EntityModel<E> {
}
