package net.minecraft.client.animation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Minecraft's AnimationDefinition: a keyframed animation's length, looping and channels per bone. */
public final class AnimationDefinition {
    final float lengthInSeconds;
    final boolean looping;
    final Map<String, List<AnimationChannel>> boneAnimations;

    /**
     * The constructor is private and the fields are package-private, unlike Minecraft's record,
     * which has a public constructor and lengthInSeconds(), looping() and boneAnimations()
     * accessors; here only the Builder creates one.
     */
    private AnimationDefinition(float lengthInSeconds, boolean looping, Map<String, List<AnimationChannel>> boneAnimations) {
        this.lengthInSeconds = lengthInSeconds;
        this.looping = looping;
        this.boneAnimations = boneAnimations;
    }

    public static class Builder {
        private final float length;
        private boolean looping;
        private final Map<String, List<AnimationChannel>> animations = new LinkedHashMap<>();

        private Builder(float length) {
            this.length = length;
        }

        // withLength
        public static Builder m_232275_(float lengthInSeconds) {
            return new Builder(lengthInSeconds);
        }

        // looping
        public Builder m_232274_() {
            looping = true;
            return this;
        }

        // addAnimation
        public Builder m_232279_(String bone, AnimationChannel channel) {
            animations.computeIfAbsent(bone, b -> new ArrayList<>()).add(channel);
            return this;
        }

        // build
        public AnimationDefinition m_232278_() {
            return new AnimationDefinition(length, looping, animations);
        }
    }
}
