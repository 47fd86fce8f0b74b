package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

/** Stand-in for Minecraft's Model: something that draws itself into a vertex consumer (here: records its parts). */
public abstract class Model {
    // renderToBuffer
    public abstract void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a);

    /** The first line a model records: its class and the current scale. */
    protected String header(PoseStack poseStack) {
        String name = getClass().getName();
        return "model " + name.substring(name.lastIndexOf('.') + 1) + " " + poseStack.describeScale();
    }
}
