// Stand-in for Forge's loader (FML); not its code.
package net.minecraftforge.fml.config;

/** Config kinds. */
public final class ModConfig {

    private ModConfig() {
    }

    /** Which sides load a config. */
    public enum Type {
        /**
         * Forge also has CLIENT and SERVER.
         */
        COMMON
    }
}
