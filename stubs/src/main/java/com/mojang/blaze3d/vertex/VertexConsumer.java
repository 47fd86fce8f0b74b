package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Vector4f;

/** Stand-in for Minecraft's VertexConsumer: takes vertices, or whole model parts as one line each, for the render record. */
public interface VertexConsumer {
    // vertex
    VertexConsumer m_5483_(double x, double y, double z);

    // vertex: a point moved by the pose matrix
    default VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
        Vector4f v = pose.transform(new Vector4f(x, y, z, 1));
        return m_5483_(v.x, v.y, v.z);
    }

    // color
    VertexConsumer m_6122_(int r, int g, int b, int a);

    // uv
    VertexConsumer m_7421_(float u, float v);

    // overlayCoords
    VertexConsumer m_86008_(int overlay);

    // uv2 (light)
    VertexConsumer m_85969_(int light);

    // normal
    VertexConsumer m_5601_(float x, float y, float z);

    // endVertex
    void m_5752_();

    /** Records one drawn thing (a model part with its pose). */
    void draw(String what);
}
