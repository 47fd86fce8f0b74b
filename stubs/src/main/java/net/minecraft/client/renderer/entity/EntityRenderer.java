package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** Stand-in for Minecraft's EntityRenderer: draws one kind of entity (here: records what it would draw). */
public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    // getTextureLocation
    public abstract ResourceLocation m_5478_(T entity);

    // getRenderOffset
    public Vec3 m_7860_(T entity, float partialTick) {
        return Vec3.f_82478_;
    }

    // render: the base renderer draws no model
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int light) {
    }
}
