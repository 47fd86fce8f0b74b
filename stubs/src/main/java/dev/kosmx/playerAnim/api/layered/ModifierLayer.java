package dev.kosmx.playerAnim.api.layered;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import dev.kosmx.playerAnim.api.TransformType;
import dev.kosmx.playerAnim.api.layered.modifier.AbstractModifier;
import dev.kosmx.playerAnim.core.util.Vec3f;

/** Stand-in for the player-animation library's ModifierLayer: a swappable animation seen through a chain of modifiers. */
public class ModifierLayer<T extends IAnimation> implements IAnimation {
    private final List<AbstractModifier> modifiers = new ArrayList<>();
    @Nullable
    private T animation;

    public ModifierLayer() {
    }

    public void setAnimation(@Nullable T animation) {
        this.animation = animation;
        link();
    }

    @Nullable
    public T getAnimation() {
        return animation;
    }

    public void addModifierLast(AbstractModifier modifier) {
        modifiers.add(modifier);
        link();
    }

    /** Each modifier wraps the next one; the last wraps the animation. */
    private void link() {
        for (int i = 0; i < modifiers.size(); i++) {
            modifiers.get(i).setAnim(i + 1 < modifiers.size() ? modifiers.get(i + 1) : animation);
        }
    }

    @Nullable
    private IAnimation top() {
        return modifiers.isEmpty() ? animation : modifiers.get(0);
    }

    @Override
    public void tick() {
        if (top() != null) top().tick();
    }

    @Override
    public boolean isActive() {
        return top() != null && top().isActive();
    }

    @Override
    public Vec3f get3DTransform(String modelName, TransformType type, float tickDelta, Vec3f value0) {
        return top() == null ? value0 : top().get3DTransform(modelName, type, tickDelta, value0);
    }

    @Override
    public void setupAnim(float tickDelta) {
        if (top() != null) top().setupAnim(tickDelta);
    }

    @Override
    public String toString() {
        return "modifiers " + modifiers + " over " + (animation == null ? "no animation" : animation);
    }
}
