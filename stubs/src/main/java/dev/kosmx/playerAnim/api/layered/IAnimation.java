package dev.kosmx.playerAnim.api.layered;

import dev.kosmx.playerAnim.api.TransformType;
import dev.kosmx.playerAnim.core.util.Vec3f;

/** Stand-in for the player-animation library's IAnimation: a layer that transforms the player's body parts. */
public interface IAnimation {
    /** Advances the animation by one game tick. */
    default void tick() {
    }

    boolean isActive();

    /** The transform of one part (head, torso, rightArm, leftArm, rightLeg, leftLeg), given the value before this layer. */
    Vec3f get3DTransform(String modelName, TransformType type, float tickDelta, Vec3f value0);

    /** Called once per frame before the parts are asked for. */
    void setupAnim(float tickDelta);
}
