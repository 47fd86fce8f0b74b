package net.minecraft.client.model;

import java.util.Optional;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

/** Stand-in for Minecraft's HierarchicalModel: a model drawn as one tree of parts under a root. */
public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {
    // root
    public abstract ModelPart m_142109_();

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        // Records a header line before the parts; Minecraft's HierarchicalModel only renders the
        // root part.
        consumer.draw(header(poseStack));
        m_142109_().m_104306_(poseStack, consumer, light, overlay, r, g, b, a);
    }

    // getAnyDescendantWithName
    public Optional<ModelPart> m_233393_(String name) {
        return m_142109_().m_171331_().filter(part -> part.m_233562_(name)).findFirst().map(part -> part.m_171324_(name));
    }
}
