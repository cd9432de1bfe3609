/*
 * Declares the NeoForge config schema with its defaults and allowed ranges, builds it into SPEC,
 * and copies the loaded values into FireSpreadConfig and BurnRegistry. Every value is defined on
 * the one BUILDER in field order, so SPEC has to be built after all of them, which static
 * initialisation order provides. The entry point calls apply on both the loading and the reloading
 * events, so edits take effect without a restart.
 */
package net.valrodor.itemphysicsfire.neoforge;

import java.util.List;

import net.valrodor.itemphysicsfire.BurnRegistry;
import net.valrodor.itemphysicsfire.FireSpreadConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

/** NeoForge config. Values are pushed into the shared mutable fields on load/reload. */
public final class Config {

    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * The minimum of 1 means an item always needs at least one tick of contact before a fire
     * appears.
     */
    private static final ModConfigSpec.IntValue CONTACT_TICKS = BUILDER
            .comment("Base ticks (20 = 1 second) a flaming item must dwell near a burnable block before it ignites.")
            .defineInRange("contactTicks", 20, 1, 12000);

    private static final ModConfigSpec.BooleanValue SCALE_BY_HARDNESS = BUILDER
            .comment("If true, harder blocks take proportionally longer to catch (e.g. logs burn slower than hay).")
            .define("scaleByHardness", true);

    /**
     * With scaling on, hardness 2.0 and the default 20 gives 20 + round(2.0 * 20) = 60 ticks,
     * three seconds; 0 here turns scaling off in effect.
     */
    private static final ModConfigSpec.IntValue TICKS_PER_HARDNESS = BUILDER
            .comment("Extra ticks added per point of block hardness when scaleByHardness is on (hay ~0.5, planks/logs ~2.0).")
            .defineInRange("ticksPerHardness", 20, 0, 12000);

    /**
     * Capped at 8 blocks, which bounds how many block positions the handler scans around each
     * item.
     */
    private static final ModConfigSpec.DoubleValue IGNITION_REACH = BUILDER
            .comment("How far (in blocks) past the item's hitbox a burnable block can be and still catch. 0 = must touch; 0.25 = within a quarter block is in danger.")
            .defineInRange("ignitionReach", 0.25, 0.0, 8.0);

    private static final ModConfigSpec.BooleanValue CONSUME_FLAMING_ITEM = BUILDER
            .comment("Consume one of the flaming items from the stack when it starts a fire.")
            .define("consumeFlamingItem", true);

    private static final ModConfigSpec.BooleanValue USE_VANILLA_FLAMMABILITY = BUILDER
            .comment("Also treat any block the game already considers flammable as burnable, in addition to the explicit list below.")
            .define("useVanillaFlammability", true);

    /**
     * The supplier gives the value for a newly added list entry, and isString checks every
     * element.
     */
    private static final ModConfigSpec.ConfigValue<List<? extends String>> FLAMING_ITEMS = BUILDER
            .comment("Item ids that can start fires.")
            .defineListAllowEmpty("flamingItems", List.of("minecraft:torch", "minecraft:soul_torch"),
                    () -> "minecraft:torch", Config::isString);

    /**
     * Empty by default, so only vanilla flammability decides what burns unless that option is
     * turned off.
     */
    private static final ModConfigSpec.ConfigValue<List<? extends String>> BURNABLE_BLOCKS = BUILDER
            .comment("Extra block ids that can be set on fire (added on top of vanilla flammable blocks).")
            .defineListAllowEmpty("burnableBlocks", List.of(),
                    () -> "minecraft:oak_planks", Config::isString);

    /**
     * Must stay below every define call, since building fixes the set of values the spec holds.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();

    private Config() {
    }

    /** Push current values into the shared tunables and resolve the id lists. */
    public static void apply() {
        FireSpreadConfig.contactTicks = CONTACT_TICKS.get();
        FireSpreadConfig.scaleByHardness = SCALE_BY_HARDNESS.get();
        FireSpreadConfig.ticksPerHardness = TICKS_PER_HARDNESS.get();
        FireSpreadConfig.ignitionReach = IGNITION_REACH.get();
        FireSpreadConfig.consumeFlamingItem = CONSUME_FLAMING_ITEM.get();
        FireSpreadConfig.useVanillaFlammability = USE_VANILLA_FLAMMABILITY.get();
        // Each list is re-resolved on every apply, so ids that fail to resolve are logged again on
        // each reload.
        BurnRegistry.setFlamingItems(FLAMING_ITEMS.get());
        BurnRegistry.setBurnableBlocks(BURNABLE_BLOCKS.get());
    }

    /**
     * Rejects non-string list elements such as numbers written into the list.
     */
    private static boolean isString(Object o) {
        return o instanceof String;
    }
}
