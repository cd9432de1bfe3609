// Stand-in for NeoForge's config spec; not its code.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

/**
 * The keys of a config, each with its default and its rule. Values are read from the loaded
 * config; a key that is missing or breaks its rule reads as its default.
 */
public class ModConfigSpec {

    private final List<ConfigValue<?>> values;

    protected ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** Takes the loaded config file that the values are read from. */
    public void setConfig(UnmodifiableConfig config) {
        for (ConfigValue<?> value : values) {
            value.config = config;
        }
    }

    /** Defines the keys in order. */
    public static class Builder {

        protected final List<ConfigValue<?>> values = new ArrayList<>();

        /**
         * The comment is dropped; NeoForge writes it above the next key.
         */
        public Builder comment(String comment) {
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path, defaultValue, raw -> raw instanceof Boolean value ? value : null));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(path, defaultValue,
                    raw -> raw instanceof Integer value && value >= min && value <= max ? value : null));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(path, defaultValue, raw -> raw instanceof Number number
                    && number.doubleValue() >= min && number.doubleValue() <= max ? number.doubleValue() : null));
        }

        @SuppressWarnings("unchecked")
        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue,
                Supplier<T> newElementSupplier, Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(path, defaultValue, raw -> raw instanceof List<?> list
                    && list.stream().allMatch(elementValidator) ? (List<? extends T>) list : null));
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(values);
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }
    }

    /** One key; {@link #get()} reads it. */
    public static class ConfigValue<T> {

        private final String path;
        private final T defaultValue;
        private final Function<Object, T> reader;
        private UnmodifiableConfig config;

        ConfigValue(String path, T defaultValue, Function<Object, T> reader) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.reader = reader;
        }

        public T get() {
            // Before setConfig this gives the default; NeoForge throws before the config is
            // loaded.
            T value = config == null ? null : reader.apply(config.get(path));
            return value == null ? defaultValue : value;
        }
    }

    /** A true or false key. */
    public static final class BooleanValue extends ConfigValue<Boolean> {

        BooleanValue(String path, Boolean defaultValue, Function<Object, Boolean> reader) {
            super(path, defaultValue, reader);
        }
    }

    /** A whole-number key. */
    public static final class IntValue extends ConfigValue<Integer> {

        IntValue(String path, Integer defaultValue, Function<Object, Integer> reader) {
            super(path, defaultValue, reader);
        }
    }

    /** A decimal key. */
    public static final class DoubleValue extends ConfigValue<Double> {

        DoubleValue(String path, Double defaultValue, Function<Object, Double> reader) {
            super(path, defaultValue, reader);
        }
    }
}
