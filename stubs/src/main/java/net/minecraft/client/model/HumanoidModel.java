package net.minecraft.client.model;

/** Stand-in for Minecraft's HumanoidModel. */
public class HumanoidModel<T extends net.minecraft.world.entity.LivingEntity> extends EntityModel<T> {
}
