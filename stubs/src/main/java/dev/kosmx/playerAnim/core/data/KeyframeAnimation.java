package dev.kosmx.playerAnim.core.data;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the player-animation library's KeyframeAnimation: keyframes per body part and axis.
 * Axes x/y/z are pixels added to the part's position; pitch/yaw/roll are radians that replace its rotation.
 */
public final class KeyframeAnimation {
    public final String name;
    public final int endTick;
    public final boolean isLooped;
    public final int returnToTick;
    /** part -> axis -> tick -> value */
    private final Map<String, Map<String, TreeMap<Integer, Float>>> parts;

    public KeyframeAnimation(String name, int endTick, boolean isLooped, int returnToTick, Map<String, Map<String, TreeMap<Integer, Float>>> parts) {
        this.name = name;
        this.endTick = endTick;
        this.isLooped = isLooped;
        this.returnToTick = returnToTick;
        this.parts = parts;
    }

    /** The part's value on an axis at a (fractional) tick, from the incoming value; unchanged where the axis has no keyframes. */
    public float apply(String part, String axis, float tick, float current) {
        TreeMap<Integer, Float> frames = parts.getOrDefault(part, Map.of()).get(axis);
        if (frames == null || frames.isEmpty()) return current;
        Map.Entry<Integer, Float> before = frames.floorEntry((int) Math.floor(tick));
        Map.Entry<Integer, Float> after = frames.ceilingEntry((int) Math.ceil(tick));
        float value;
        if (before == null) value = after.getValue();
        else if (after == null || after.getKey().equals(before.getKey())) value = before.getValue();
        else value = before.getValue() + (after.getValue() - before.getValue()) * (tick - before.getKey()) / (after.getKey() - before.getKey());
        return axis.length() == 1 ? current + value : value;
    }
}
