package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import org.apache.commons.lang3.tuple.Pair;

/** Stand-in for Forge's ForgeConfigSpec: named config values with defaults, comments and checks. */
public class ForgeConfigSpec {
    private final Map<String, ConfigValue<?>> values;

    private ForgeConfigSpec(Map<String, ConfigValue<?>> values) {
        this.values = values;
    }

    public Map<String, ConfigValue<?>> getValues() {
        return values;
    }

    /** Sets a value from its text as the config file would hold it; refuses bad values with a message. */
    public void setFromText(String path, String text) {
        ConfigValue<?> value = values.get(path);
        if (value == null) {
            throw new IllegalArgumentException("no option \"" + path + "\" (options: " + values.keySet() + ")");
        }
        value.setFromText(text);
    }

    public static class Builder {
        private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();
        private List<String> comment = List.of();

        public Builder comment(String... lines) {
            comment = List.of(lines);
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path, comment, defaultValue, text -> switch (text.trim()) {
                case "true" -> true;
                case "false" -> false;
                default -> throw new IllegalArgumentException(path + ": \"" + text + "\" is not true or false");
            }));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(path, comment, defaultValue, text -> inRange(path, number(path, text, Integer::valueOf), min, max)));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(path, comment, defaultValue, text -> inRange(path, number(path, text, Double::valueOf), min, max)));
        }

        /** The file form is a list like ["a", "b"]; every entry must pass the validator. */
        @SuppressWarnings("unchecked")
        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return add(new ConfigValue<List<? extends T>>(path, comment, defaultValue, text -> {
                String body = text.trim();
                if (body.startsWith("[") && body.endsWith("]")) {
                    body = body.substring(1, body.length() - 1);
                }
                List<String> list = new ArrayList<>();
                for (String entry : body.split("[,\\s]+")) {
                    entry = entry.replace("\"", "");
                    if (entry.isEmpty()) {
                        continue;
                    }
                    if (!elementValidator.test(entry)) {
                        throw new IllegalArgumentException(path + ": invalid entry \"" + entry + "\"");
                    }
                    list.add(entry);
                }
                return (List<? extends T>) list;
            }));
        }

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T holder = consumer.apply(this);
            return Pair.of(holder, new ForgeConfigSpec(new LinkedHashMap<>(values)));
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.put(value.path, value);
            comment = List.of();
            return value;
        }

        private static <N> N number(String path, String text, Function<String, N> parse) {
            try {
                return parse.apply(text.trim());
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException(path + ": \"" + text + "\" is not a number");
            }
        }

        private static <N extends Comparable<N>> N inRange(String path, N value, N min, N max) {
            if (value.compareTo(min) < 0 || value.compareTo(max) > 0) {
                throw new IllegalArgumentException(path + ": " + value + " is out of range " + min + " ~ " + max);
            }
            return value;
        }
    }

    public static class ConfigValue<T> {
        public final String path;
        public final List<String> comment;
        public final T defaultValue;
        private final Function<String, T> reader;
        private T value;

        ConfigValue(String path, List<String> comment, T defaultValue, Function<String, T> reader) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.reader = reader;
            this.value = defaultValue;
        }

        /**
         * Gives the default until a value is set, with no config file to load first, unlike Forge,
         * where get throws IllegalStateException while the config is not yet loaded.
         */
        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }

        private void setFromText(String text) {
            value = reader.apply(text);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, List<String> comment, Boolean defaultValue, Function<String, Boolean> reader) {
            super(path, comment, defaultValue, reader);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String path, List<String> comment, Integer defaultValue, Function<String, Integer> reader) {
            super(path, comment, defaultValue, reader);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(String path, List<String> comment, Double defaultValue, Function<String, Double> reader) {
            super(path, comment, defaultValue, reader);
        }
    }
}
