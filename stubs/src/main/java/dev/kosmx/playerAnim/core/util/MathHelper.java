package dev.kosmx.playerAnim.core.util;

/** Stand-in for the player-animation library's MathHelper: angle helpers. */
public class MathHelper {
    /** The same angle, brought into -PI..PI. */
    public static float clampToRadian(float angle) {
        double twoPi = Math.PI * 2;
        double a = ((angle + Math.PI) % twoPi + twoPi) % twoPi - Math.PI;
        return (float) a;
    }
}
