package dev.kosmx.playerAnim.api.layered;

import dev.kosmx.playerAnim.api.TransformType;
import dev.kosmx.playerAnim.api.firstPerson.FirstPersonConfiguration;
import dev.kosmx.playerAnim.api.firstPerson.FirstPersonMode;
import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import dev.kosmx.playerAnim.core.util.Vec3f;

/** Stand-in for the player-animation library's KeyframeAnimationPlayer: plays a KeyframeAnimation tick by tick, interpolating between keyframes. */
public class KeyframeAnimationPlayer implements IAnimation {
    private final KeyframeAnimation data;
    private int currentTick;
    private boolean running = true;
    private FirstPersonMode firstPersonMode = FirstPersonMode.VANILLA;
    private FirstPersonConfiguration firstPersonConfiguration = new FirstPersonConfiguration(false, false, true, true);

    public KeyframeAnimationPlayer(KeyframeAnimation data) {
        this.data = data;
    }

    public KeyframeAnimationPlayer setFirstPersonMode(FirstPersonMode mode) {
        this.firstPersonMode = mode;
        return this;
    }

    public KeyframeAnimationPlayer setFirstPersonConfiguration(FirstPersonConfiguration configuration) {
        this.firstPersonConfiguration = configuration;
        return this;
    }

    @Override
    public void tick() {
        if (!running) return;
        currentTick++;
        if (currentTick > data.endTick) {
            if (data.isLooped) currentTick = data.returnToTick;
            else running = false;
        }
    }

    @Override
    public boolean isActive() {
        return running;
    }

    @Override
    public Vec3f get3DTransform(String modelName, TransformType type, float tickDelta, Vec3f value0) {
        float tick = currentTick + tickDelta;
        if (type == TransformType.POSITION) {
            return new Vec3f(data.apply(modelName, "x", tick, value0.getX()), data.apply(modelName, "y", tick, value0.getY()), data.apply(modelName, "z", tick, value0.getZ()));
        }
        return new Vec3f(data.apply(modelName, "pitch", tick, value0.getX()), data.apply(modelName, "yaw", tick, value0.getY()), data.apply(modelName, "roll", tick, value0.getZ()));
    }

    @Override
    public void setupAnim(float tickDelta) {
    }

    @Override
    public String toString() {
        return "animation " + data.name + " tick " + currentTick + "/" + data.endTick + (data.isLooped ? " looped" : "")
                + ", first person " + firstPersonMode + " (" + firstPersonConfiguration + ")";
    }
}
