package net.minecraft.client.renderer.entity;

/** Stand-in for Minecraft's LivingEntityRenderer. */
public abstract class LivingEntityRenderer<T extends net.minecraft.world.entity.LivingEntity, M extends net.minecraft.client.model.EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
}
