package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's StatType: a kind of statistic (items used, ...) with one Stat per value. */
public class StatType<T> {
    private final String name;
    private final Map<T, Stat<T>> stats = new HashMap<>();

    public StatType(String name) {
        this.name = name;
    }

    // get
    public Stat<T> m_12902_(T value) {
        return stats.computeIfAbsent(value, v -> new Stat<>(this, v));
    }

    @Override
    public String toString() {
        return name;
    }
}
