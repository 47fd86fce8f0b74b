package net.minecraft.client.model;

/** Stand-in for Minecraft's PlayerModel. */
public class PlayerModel<T extends net.minecraft.world.entity.LivingEntity> extends HumanoidModel<T> {
}
