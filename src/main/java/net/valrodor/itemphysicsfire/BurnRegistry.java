/*
 * Turns configured id strings into sets of registered items and blocks, and answers membership
 * questions against them. Each setter builds a new unmodifiable set through the shared resolver
 * and swaps it into a volatile field, so a reader on another thread sees either the old set or the
 * new one whole. Until a setter runs, both sets are empty and every query returns false.
 */
package net.valrodor.itemphysicsfire;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Resolves the config's item-id and block-id string lists into live
 * references once at load/reload time, so the per-tick checks are cheap
 * set-membership tests rather than string parsing.
 */
public final class BurnRegistry {

    /**
     * Replaced wholesale on each apply and never mutated in place.
     */
    private static volatile Set<Item> flamingItems = Set.of();
    private static volatile Set<Block> burnableBlocks = Set.of();

    private BurnRegistry() {
    }

    public static void setFlamingItems(List<? extends String> ids) {
        flamingItems = resolve(ids, BuiltInRegistries.ITEM::getOptional);
    }

    public static void setBurnableBlocks(List<? extends String> ids) {
        burnableBlocks = resolve(ids, BuiltInRegistries.BLOCK::getOptional);
    }

    /**
     * An empty stack returns false before any set lookup.
     */
    public static boolean isFlaming(ItemStack stack) {
        return !stack.isEmpty() && flamingItems.contains(stack.getItem());
    }

    /** Explicit-list membership only; vanilla flammability is checked separately at runtime. */
    public static boolean isExplicitlyBurnable(BlockState state) {
        return !state.isAir() && burnableBlocks.contains(state.getBlock());
    }

    private static <T> Set<T> resolve(List<? extends String> ids, Function<ResourceLocation, Optional<T>> lookup) {
        Set<T> out = new HashSet<>();
        for (String raw : ids) {
            // Trimming lets " minecraft:torch " match, and blank entries are skipped silently.
            String id = raw.trim();
            if (id.isEmpty()) {
                continue;
            }
            // tryParse gives null for a malformed id, so a bad entry is logged and skipped instead
            // of aborting the whole load.
            ResourceLocation rl = ResourceLocation.tryParse(id);
            if (rl == null) {
                ItemPhysicsFire.LOGGER.warn("Ignoring invalid id '{}' in config", id);
                continue;
            }
            // A well-formed id that is not registered is logged and dropped; duplicate ids
            // collapse into one set entry.
            lookup.apply(rl).ifPresentOrElse(out::add,
                    () -> ItemPhysicsFire.LOGGER.warn("Ignoring unknown registry id '{}' in config", id));
        }
        return Collections.unmodifiableSet(out);
    }
}
