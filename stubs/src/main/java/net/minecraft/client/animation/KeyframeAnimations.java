package net.minecraft.client.animation;

import java.util.List;
import java.util.Map;

import net.minecraft.client.model.HierarchicalModel;

import org.joml.Vector3f;

/** Stand-in for Minecraft's KeyframeAnimations: applies an AnimationDefinition to a model's parts at a point in time. */
public class KeyframeAnimations {
    // animate
    public static void m_232319_(HierarchicalModel<?> model, AnimationDefinition animation, long elapsedMillis, float scale, Vector3f cache) {
        float seconds = elapsedMillis / 1000F;
        if (animation.looping) seconds %= animation.lengthInSeconds;
        for (Map.Entry<String, List<AnimationChannel>> bone : animation.boneAnimations.entrySet()) {
            float time = seconds;
            model.m_233393_(bone.getKey()).ifPresent(part -> bone.getValue().forEach(channel -> {
                Keyframe[] frames = channel.keyframes;
                int from = 0;
                while (from + 1 < frames.length && frames[from + 1].timestamp <= time) from++;
                int to = Math.min(frames.length - 1, from + 1);
                float span = frames[to].timestamp - frames[from].timestamp;
                float alpha = to == from || span <= 0 ? 0 : Math.max(0, Math.min(1, (time - frames[from].timestamp) / span));
                frames[to].interpolation.m_232222_(cache, alpha, frames, from, to, scale);
                channel.target.m_253022_(part, cache);
            }));
        }
    }

    // posVec
    public static Vector3f m_253126_(float x, float y, float z) {
        return new Vector3f(x, -y, z);
    }

    // degreeVec
    public static Vector3f m_253186_(float x, float y, float z) {
        return new Vector3f(x, y, z).mul((float) Math.PI / 180);
    }

    // scaleVec
    public static Vector3f m_253128_(double x, double y, double z) {
        return new Vector3f((float) (x - 1), (float) (y - 1), (float) (z - 1));
    }
}
