// Stand-in for Forge; not its code.
package net.minecraftforge.event;

import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;

/** Posted on the game bus at the start and the end of a tick. */
public abstract class TickEvent extends Event {

    public final Phase phase;

    protected TickEvent(Phase phase) {
        this.phase = phase;
    }

    /** Before or after the tick's work. */
    public enum Phase {
        START, END
    }

    /** The tick of one level. */
    public static final class LevelTickEvent extends TickEvent {

        public final Level level;

        public LevelTickEvent(Phase phase, Level level) {
            super(phase);
            this.level = level;
        }
    }
}
