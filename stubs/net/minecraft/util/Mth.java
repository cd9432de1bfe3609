// Stand-in for Minecraft 1.21.1; not the game's code.
package net.minecraft.util;

/** Math helpers. */
public final class Mth {

    private Mth() {
    }

    public static int floor(double value) {
        return (int) Math.floor(value);
    }
}
