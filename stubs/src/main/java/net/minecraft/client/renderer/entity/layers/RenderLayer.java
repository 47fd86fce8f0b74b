package net.minecraft.client.renderer.entity.layers;

/** Stand-in for Minecraft's RenderLayer. */
public abstract class RenderLayer<T extends net.minecraft.world.entity.Entity, M extends net.minecraft.client.model.EntityModel<T>> {
}
