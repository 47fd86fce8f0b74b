package net.minecraft.client.renderer.entity;

/** Stand-in for Minecraft's RenderLayerParent. */
public interface RenderLayerParent<T extends net.minecraft.world.entity.Entity, M extends net.minecraft.client.model.EntityModel<T>> {
}
