// Stand-in for NeoForge's loader (FML); not its code.
package net.neoforged.fml.config;

/** Config kinds. */
public final class ModConfig {

    private ModConfig() {
    }

    /** Which sides load a config. */
    public enum Type {
        /**
         * NeoForge also has CLIENT and SERVER.
         */
        COMMON
    }
}
