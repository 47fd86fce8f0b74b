package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/** Stand-in for Minecraft's PoseStack: a stack of transformation matrices. */
public class PoseStack {
    private final Deque<Matrix4f> stack = new ArrayDeque<>();

    public PoseStack() {
        stack.push(new Matrix4f());
    }

    // pushPose
    public void m_85836_() {
        stack.push(new Matrix4f(stack.peek()));
    }

    // popPose
    public void m_85849_() {
        stack.pop();
    }

    // translate
    public void m_85837_(double x, double y, double z) {
        stack.peek().translate((float) x, (float) y, (float) z);
    }

    // scale
    public void m_85841_(float x, float y, float z) {
        stack.peek().scale(x, y, z);
    }

    // mulPose
    public void m_252781_(Quaternionf rotation) {
        stack.peek().rotate(rotation);
    }

    // last
    public Pose m_85850_() {
        return new Pose(stack.peek());
    }

    /** Stand-in for Minecraft's PoseStack.Pose: the current matrix (pose()). */
    public record Pose(Matrix4f m_252922_) {
    }

    /** The current matrix. */
    public Matrix4f matrix() {
        return stack.peek();
    }

    /** The current scale on each axis, for the render record. */
    public String describeScale() {
        Vector3f s = stack.peek().getScale(new Vector3f());
        return String.format("scale(%.2f, %.2f, %.2f)", s.x, s.y, s.z);
    }
}
