package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

/** Stand-in for Minecraft's EntityModel: a model posed from an entity's state before drawing. */
public abstract class EntityModel<T extends Entity> extends Model {
    // setupAnim
    public abstract void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);
}
