// Stand-in for Forge; not its code.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;

/** Holds the game event bus. */
public final class MinecraftForge {

    public static final IEventBus EVENT_BUS = IEventBus.create();

    private MinecraftForge() {
    }
}
