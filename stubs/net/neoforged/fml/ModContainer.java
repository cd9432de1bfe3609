// Stand-in for NeoForge's loader (FML); not its code.
package net.neoforged.fml;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

/** The loader's handle on one mod; it keeps the config spec the mod registers. */
public class ModContainer {

    private ModConfigSpec config;

    /**
     * Ignores type and keeps one spec, unlike NeoForge.
     */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        config = spec;
    }

    public ModConfigSpec getConfig() {
        return config;
    }
}
