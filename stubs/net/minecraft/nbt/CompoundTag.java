// Stand-in for Minecraft 1.21.1; not the game's code.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/** Named values kept with an entity. */
public final class CompoundTag {

    private final Map<String, Integer> ints = new HashMap<>();

    public void putInt(String key, int value) {
        ints.put(key, value);
    }

    public int getInt(String key) {
        return ints.getOrDefault(key, 0);
    }
}
