// Stand-in for Forge's loader (FML); not its code.
package net.minecraftforge.fml.event.config;

import net.neoforged.bus.api.Event;

/** Posted on the mod bus when a config file is loaded or reloaded. */
public abstract class ModConfigEvent extends Event {

    /** The first load. */
    public static final class Loading extends ModConfigEvent {
    }

    /** A load after the file changed. */
    public static final class Reloading extends ModConfigEvent {
    }
}
