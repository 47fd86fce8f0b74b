package net.minecraft.client.renderer.entity.layers;

/** Stand-in for Minecraft's EyesLayer. */
public abstract class EyesLayer<T extends net.minecraft.world.entity.Entity, M extends net.minecraft.client.model.EntityModel<T>> extends RenderLayer<T, M> {
}
