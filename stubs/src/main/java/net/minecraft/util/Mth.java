package net.minecraft.util;

/** Stand-in for Minecraft's Mth: the small maths helpers (sin/cos in radians, clamp, floor). */
public final class Mth {
    private Mth() {
    }

    // sin
    public static float m_14031_(float radians) {
        return (float) Math.sin(radians);
    }

    // cos
    public static float m_14089_(float radians) {
        return (float) Math.cos(radians);
    }

    // floor
    public static int m_14107_(double value) {
        return (int) Math.floor(value);
    }

    // clamp
    public static float m_14036_(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    // clamp
    public static double m_14008_(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    // atan2
    public static double m_14136_(double y, double x) {
        return Math.atan2(y, x);
    }

    // ceil
    public static int m_14165_(double value) {
        return (int) Math.ceil(value);
    }
}
