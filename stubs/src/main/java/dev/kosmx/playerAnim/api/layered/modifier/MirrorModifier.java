package dev.kosmx.playerAnim.api.layered.modifier;

import dev.kosmx.playerAnim.api.TransformType;
import dev.kosmx.playerAnim.core.util.Vec3f;

/** Stand-in for the player-animation library's MirrorModifier: while enabled, plays the animation mirrored left to right. */
public class MirrorModifier extends AbstractModifier {
    /**
     * Always true in this stub, unlike the library, whose mirror can be switched off through a
     * settable enabled flag.
     */
    public boolean isEnabled() {
        return true;
    }

    @Override
    public Vec3f get3DTransform(String modelName, TransformType type, float tickDelta, Vec3f value0) {
        if (!isEnabled()) return super.get3DTransform(modelName, type, tickDelta, value0);
        String mirrored = modelName.startsWith("left") ? "right" + modelName.substring(4)
                : modelName.startsWith("right") ? "left" + modelName.substring(5) : modelName;
        return mirror(type, super.get3DTransform(mirrored, type, tickDelta, mirror(type, value0)));
    }

    private static Vec3f mirror(TransformType type, Vec3f v) {
        return type == TransformType.POSITION ? new Vec3f(-v.getX(), v.getY(), v.getZ()) : new Vec3f(v.getX(), -v.getY(), -v.getZ());
    }

    @Override
    public String toString() {
        return isEnabled() ? "mirror (on)" : "mirror (off)";
    }
}
