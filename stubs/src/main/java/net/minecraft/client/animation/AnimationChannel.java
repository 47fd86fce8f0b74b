package net.minecraft.client.animation;

import net.minecraft.client.model.geom.ModelPart;

import org.joml.Vector3f;

/** Stand-in for Minecraft's AnimationChannel: the keyframes of one bone property (position, rotation or scale). */
public final class AnimationChannel {
    /**
     * The fields are package-private and have no accessors. In Minecraft, AnimationChannel is a
     * record with public target() and keyframes() methods, so in this stub code outside this
     * package cannot read a channel back.
     */
    final Target target;
    final Keyframe[] keyframes;

    public AnimationChannel(Target target, Keyframe... keyframes) {
        this.target = target;
        this.keyframes = keyframes;
    }

    public interface Target {
        // apply
        void m_253022_(ModelPart part, Vector3f value);
    }

    public static class Targets {
        public static final Target f_232211_ = ModelPart::m_252854_; // POSITION
        public static final Target f_232212_ = ModelPart::m_253123_; // ROTATION
        public static final Target f_232213_ = ModelPart::m_253072_; // SCALE
    }

    public interface Interpolation {
        // apply: writes the value between keyframes[from] and keyframes[to] at alpha into dest
        Vector3f m_232222_(Vector3f dest, float alpha, Keyframe[] keyframes, int from, int to, float scale);
    }

    public static class Interpolations {
        // LINEAR
        public static final Interpolation f_232229_ = (dest, alpha, frames, from, to, scale) ->
                frames[from].target.lerp(frames[to].target, alpha, dest).mul(scale);
        // CATMULLROM
        public static final Interpolation f_232230_ = (dest, alpha, frames, from, to, scale) -> {
            Vector3f p0 = frames[Math.max(0, from - 1)].target;
            Vector3f p1 = frames[from].target;
            Vector3f p2 = frames[to].target;
            Vector3f p3 = frames[Math.min(frames.length - 1, to + 1)].target;
            return dest.set(catmullRom(alpha, p0.x, p1.x, p2.x, p3.x), catmullRom(alpha, p0.y, p1.y, p2.y, p3.y),
                    catmullRom(alpha, p0.z, p1.z, p2.z, p3.z)).mul(scale);
        };

        private static float catmullRom(float t, float p0, float p1, float p2, float p3) {
            return 0.5F * (2 * p1 + (p2 - p0) * t + (2 * p0 - 5 * p1 + 4 * p2 - p3) * t * t + (3 * p1 - p0 - 3 * p2 + p3) * t * t * t);
        }
    }
}
