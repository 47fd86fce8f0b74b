package net.minecraft.world.phys;

/** Stand-in for Minecraft's Vec2: a pair of floats (a rotation as x = pitch, y = yaw). */
public class Vec2 {
    // x
    public final float f_82470_;
    // y
    public final float f_82471_;

    public Vec2(float x, float y) {
        this.f_82470_ = x;
        this.f_82471_ = y;
    }
}
