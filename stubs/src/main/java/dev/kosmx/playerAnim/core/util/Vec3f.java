package dev.kosmx.playerAnim.core.util;

/** Stand-in for the player-animation library's Vec3f: an immutable float vector. */
public final class Vec3f {
    public static final Vec3f ZERO = new Vec3f(0, 0, 0);
    private final float x;
    private final float y;
    private final float z;

    public Vec3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }

    public Vec3f add(Vec3f other) {
        return new Vec3f(x + other.x, y + other.y, z + other.z);
    }

    public Vec3f subtract(Vec3f other) {
        return new Vec3f(x - other.x, y - other.y, z - other.z);
    }

    public Vec3f scale(float factor) {
        return new Vec3f(x * factor, y * factor, z * factor);
    }

    @Override
    public String toString() {
        return String.format("(%.2f, %.2f, %.2f)", x, y, z);
    }
}
