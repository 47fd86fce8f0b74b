package dev.kosmx.playerAnim.api.layered.modifier;

import java.util.Optional;
import java.util.function.Function;

import dev.kosmx.playerAnim.api.TransformType;
import dev.kosmx.playerAnim.core.util.Vec3f;

/** Stand-in for the player-animation library's AdjustmentModifier: adds a per-part rotation and offset on top of the animation. */
public class AdjustmentModifier extends AbstractModifier {
    private final Function<String, Optional<PartModifier>> source;

    public AdjustmentModifier(Function<String, Optional<PartModifier>> source) {
        this.source = source;
    }

    @Override
    public Vec3f get3DTransform(String modelName, TransformType type, float tickDelta, Vec3f value0) {
        Vec3f value = super.get3DTransform(modelName, type, tickDelta, value0);
        Optional<PartModifier> modifier = source.apply(modelName);
        if (modifier.isEmpty()) return value;
        return value.add(type == TransformType.ROTATION ? modifier.get().rotation() : modifier.get().offset());
    }

    @Override
    public String toString() {
        return "adjustment";
    }

    public record PartModifier(Vec3f rotation, Vec3f offset) {
    }
}
