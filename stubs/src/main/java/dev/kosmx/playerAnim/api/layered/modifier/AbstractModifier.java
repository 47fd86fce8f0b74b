package dev.kosmx.playerAnim.api.layered.modifier;

import javax.annotation.Nullable;

import dev.kosmx.playerAnim.api.TransformType;
import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.core.util.Vec3f;

/** Stand-in for the player-animation library's AbstractModifier: wraps an animation and passes everything through unless overridden. */
public abstract class AbstractModifier implements IAnimation {
    @Nullable
    protected IAnimation anim;

    public void setAnim(@Nullable IAnimation anim) {
        this.anim = anim;
    }

    @Override
    public void tick() {
        if (anim != null) anim.tick();
    }

    @Override
    public boolean isActive() {
        return anim != null && anim.isActive();
    }

    @Override
    public Vec3f get3DTransform(String modelName, TransformType type, float tickDelta, Vec3f value0) {
        return anim == null ? value0 : anim.get3DTransform(modelName, type, tickDelta, value0);
    }

    @Override
    public void setupAnim(float tickDelta) {
        if (anim != null) anim.setupAnim(tickDelta);
    }
}
