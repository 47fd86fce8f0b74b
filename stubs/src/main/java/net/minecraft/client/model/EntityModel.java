package net.minecraft.client.model;

/** Stand-in for Minecraft's EntityModel. */
public abstract class EntityModel<T extends net.minecraft.world.entity.Entity> extends Model {
}
