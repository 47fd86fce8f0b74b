package net.minecraftforge.common;

/** Stand-in for Forge's ForgeConfigSpec. */
public class ForgeConfigSpec {
    public static class Builder {
    }
    public static class ConfigValue<T> {
    }
    public static class BooleanValue extends ConfigValue<Boolean> {
    }
    public static class IntValue extends ConfigValue<Integer> {
    }
    public static class DoubleValue extends ConfigValue<Double> {
    }
}
