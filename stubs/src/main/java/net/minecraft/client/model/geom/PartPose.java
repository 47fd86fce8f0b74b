package net.minecraft.client.model.geom;

/** Stand-in for Minecraft's PartPose: a part's resting position and rotation. */
public class PartPose {
    public static final PartPose f_171404_ = new PartPose(0, 0, 0, 0, 0, 0); // ZERO
    public final float f_171405_; // x
    public final float f_171406_; // y
    public final float f_171407_; // z
    public final float f_171408_; // xRot
    public final float f_171409_; // yRot
    public final float f_171410_; // zRot

    private PartPose(float x, float y, float z, float xRot, float yRot, float zRot) {
        f_171405_ = x;
        f_171406_ = y;
        f_171407_ = z;
        f_171408_ = xRot;
        f_171409_ = yRot;
        f_171410_ = zRot;
    }

    // offset
    public static PartPose m_171419_(float x, float y, float z) {
        return new PartPose(x, y, z, 0, 0, 0);
    }

    // rotation
    public static PartPose m_171430_(float xRot, float yRot, float zRot) {
        return new PartPose(0, 0, 0, xRot, yRot, zRot);
    }

    // offsetAndRotation
    public static PartPose m_171423_(float x, float y, float z, float xRot, float yRot, float zRot) {
        return new PartPose(x, y, z, xRot, yRot, zRot);
    }
}
