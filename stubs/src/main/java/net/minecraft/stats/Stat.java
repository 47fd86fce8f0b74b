package net.minecraft.stats;

/** Stand-in for Minecraft's Stat: one statistic a player's count is kept for (a type and its value). */
public class Stat<T> {
    private final StatType<T> type;
    private final T value;

    Stat(StatType<T> type, T value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public String toString() {
        return type + ":" + value;
    }
}
