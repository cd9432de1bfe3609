// Stand-in for Minecraft 1.21.1; not the game's code.
package net.minecraft.world.level.material;

/** The fluid a block holds, if any. */
public final class FluidState {

    private final boolean empty;

    public FluidState(boolean empty) {
        this.empty = empty;
    }

    public boolean isEmpty() {
        return empty;
    }
}
