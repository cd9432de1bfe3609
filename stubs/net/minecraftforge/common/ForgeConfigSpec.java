// Stand-in for Forge's config spec; not its code. It reads values as the NeoForge stand-in does.
package net.minecraftforge.common;

import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.neoforged.neoforge.common.ModConfigSpec;

/** The keys of a config, each with its default and its rule. */
public class ForgeConfigSpec extends ModConfigSpec {

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        super(values);
    }

    /** Defines the keys in order; a list key takes its path as parts. */
    public static class Builder extends ModConfigSpec.Builder {

        /**
         * This drops the text, which Forge writes into the config file.
         */
        @Override
        public Builder comment(String comment) {
            return this;
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(List<String> path,
                Supplier<List<? extends T>> defaultSupplier, Predicate<Object> elementValidator) {
            return defineListAllowEmpty(String.join(".", path), defaultSupplier.get(), () -> null, elementValidator);
        }

        @Override
        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }
}
