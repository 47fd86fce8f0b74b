package net.minecraft.client.model.geom;

/** Stand-in for Minecraft's EntityModelSet. */
public class EntityModelSet {
}
