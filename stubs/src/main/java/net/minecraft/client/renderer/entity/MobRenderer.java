package net.minecraft.client.renderer.entity;

/** Stand-in for Minecraft's MobRenderer. */
public abstract class MobRenderer<T extends net.minecraft.world.entity.Mob, M extends net.minecraft.client.model.EntityModel<T>> extends LivingEntityRenderer<T, M> {
}
