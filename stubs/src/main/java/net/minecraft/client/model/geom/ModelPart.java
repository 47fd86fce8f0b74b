package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/** Stand-in for Minecraft's ModelPart: a named part with position, rotation, scale, visibility, boxes and child parts. */
public final class ModelPart {
    public float f_104200_; // x
    public float f_104201_; // y
    public float f_104202_; // z
    public float f_104203_; // xRot
    public float f_104204_; // yRot
    public float f_104205_; // zRot
    public float f_233553_ = 1; // xScale
    public float f_233554_ = 1; // yScale
    public float f_233555_ = 1; // zScale
    public boolean f_104207_ = true; // visible
    public final String name;
    private final List<float[]> cubes;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.f_171404_;

    public ModelPart(String name, List<float[]> cubes, Map<String, ModelPart> children) {
        this.name = name;
        this.cubes = cubes;
        this.children = children;
    }

    // getChild
    public ModelPart m_171324_(String childName) {
        ModelPart child = children.get(childName);
        if (child == null) throw new NoSuchElementException("Can't find part " + childName);
        return child;
    }

    // hasChild
    public boolean m_233562_(String childName) {
        return children.containsKey(childName);
    }

    // getAllParts: this part and every descendant
    public Stream<ModelPart> m_171331_() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_));
    }

    // loadPose
    public void m_171322_(PartPose pose) {
        f_104200_ = pose.f_171405_;
        f_104201_ = pose.f_171406_;
        f_104202_ = pose.f_171407_;
        f_104203_ = pose.f_171408_;
        f_104204_ = pose.f_171409_;
        f_104205_ = pose.f_171410_;
        f_233553_ = 1;
        f_233554_ = 1;
        f_233555_ = 1;
    }

    // copyFrom
    public void m_104315_(ModelPart other) {
        f_104200_ = other.f_104200_;
        f_104201_ = other.f_104201_;
        f_104202_ = other.f_104202_;
        f_104203_ = other.f_104203_;
        f_104204_ = other.f_104204_;
        f_104205_ = other.f_104205_;
    }

    // setInitialPose
    public void m_233560_(PartPose pose) {
        initialPose = pose;
    }

    // resetPose
    public void m_233569_() {
        m_171322_(initialPose);
    }

    // render: records this part and its visible children into the consumer, indented by depth
    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        // Records one text line per visible part instead of vertices, and ignores light, overlay
        // and colour. Minecraft compiles each box into the consumer with those values.
        render(poseStack, consumer, "  ");
    }

    private void render(PoseStack poseStack, VertexConsumer consumer, String indent) {
        if (!f_104207_ || cubes.isEmpty() && children.isEmpty()) return;
        poseStack.m_85836_();
        poseStack.m_85837_(f_104200_ / 16, f_104201_ / 16, f_104202_ / 16);
        poseStack.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
        poseStack.m_85841_(f_233553_, f_233554_, f_233555_);
        consumer.draw(indent + describe());
        for (ModelPart child : children.values()) child.render(poseStack, consumer, indent + "  ");
        poseStack.m_85849_();
    }

    /** The part's name and pose (rotations in degrees), for the render record. */
    public String describe() {
        String s = String.format("%s pos(%.1f, %.1f, %.1f) rot(%.0f, %.0f, %.0f)", name, f_104200_, f_104201_, f_104202_,
                Math.toDegrees(f_104203_) + 0.0, Math.toDegrees(f_104204_) + 0.0, Math.toDegrees(f_104205_) + 0.0);
        if (f_233553_ != 1 || f_233554_ != 1 || f_233555_ != 1) s += String.format(" scale(%.2f, %.2f, %.2f)", f_233553_, f_233554_, f_233555_);
        return cubes.isEmpty() ? s : s + " " + cubes.size() + (cubes.size() == 1 ? " box" : " boxes");
    }

    // offsetPos
    public void m_252854_(Vector3f v) {
        f_104200_ += v.x;
        f_104201_ += v.y;
        f_104202_ += v.z;
    }

    // offsetRotation
    public void m_253123_(Vector3f v) {
        f_104203_ += v.x;
        f_104204_ += v.y;
        f_104205_ += v.z;
    }

    // offsetScale
    public void m_253072_(Vector3f v) {
        f_233553_ += v.x;
        f_233554_ += v.y;
        f_233555_ += v.z;
    }
}
