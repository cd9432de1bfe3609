// Stand-in for Minecraft 1.21.1; not the game's code.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

/** Entries of one kind, looked up by id. */
public final class Registry<T> {

    private final Map<ResourceLocation, T> entries = new HashMap<>();
    private final Map<T, ResourceLocation> keys = new HashMap<>();

    public void register(String path, T value) {
        ResourceLocation id = new ResourceLocation("minecraft", path);
        entries.put(id, value);
        keys.put(value, id);
    }

    public Optional<T> getOptional(ResourceLocation id) {
        return Optional.ofNullable(entries.get(id));
    }

    public ResourceLocation getKey(T value) {
        return keys.get(value);
    }
}
