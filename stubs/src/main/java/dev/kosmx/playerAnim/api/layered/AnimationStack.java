package dev.kosmx.playerAnim.api.layered;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import dev.kosmx.playerAnim.api.TransformType;
import dev.kosmx.playerAnim.core.util.Vec3f;

/** Stand-in for the player-animation library's AnimationStack: a player's layers by priority, applied lowest first. */
public class AnimationStack implements IAnimation {
    private final List<Entry> layers = new ArrayList<>();

    private record Entry(int priority, IAnimation layer) {
    }

    public void addAnimLayer(int priority, IAnimation layer) {
        layers.add(new Entry(priority, layer));
        layers.sort(Comparator.comparingInt(Entry::priority));
    }

    @Override
    public void tick() {
        for (Entry entry : layers) entry.layer.tick();
    }

    @Override
    public boolean isActive() {
        return layers.stream().anyMatch(entry -> entry.layer.isActive());
    }

    @Override
    public Vec3f get3DTransform(String modelName, TransformType type, float tickDelta, Vec3f value0) {
        for (Entry entry : layers) {
            if (entry.layer.isActive()) value0 = entry.layer.get3DTransform(modelName, type, tickDelta, value0);
        }
        return value0;
    }

    @Override
    public void setupAnim(float tickDelta) {
        for (Entry entry : layers) {
            if (entry.layer.isActive()) entry.layer.setupAnim(tickDelta);
        }
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        for (Entry entry : layers) {
            s.append(s.length() == 0 ? "" : "\n").append("priority ").append(entry.priority).append(entry.layer.isActive() ? " active: " : " inactive: ")
                    .append(entry.layer.getClass().getName().startsWith("dev.kosmx") ? entry.layer : entry.layer.getClass().getSimpleName());
        }
        return s.toString();
    }
}
