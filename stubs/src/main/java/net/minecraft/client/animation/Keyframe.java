package net.minecraft.client.animation;

import org.joml.Vector3f;

/** Stand-in for Minecraft's Keyframe: a target value at a time (seconds) and how to interpolate towards it. */
public final class Keyframe {
    final float timestamp;
    final Vector3f target;
    final AnimationChannel.Interpolation interpolation;

    public Keyframe(float timestamp, Vector3f target, AnimationChannel.Interpolation interpolation) {
        this.timestamp = timestamp;
        this.target = target;
        this.interpolation = interpolation;
    }
}
