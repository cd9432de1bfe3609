/*
 * Defines the mod's common settings on one shared Forge builder, so each static field adds one
 * setting. SPEC is built only after every field has registered. Once values are loaded, apply()
 * copies the numbers and toggles into static fields of FireSpreadConfig and hands the two id lists
 * to BurnRegistry. The fire-spread code reads only those core copies, so config changes take
 * effect only when apply() runs again.
 */
package net.valrodor.itemphysicsfire.forge;

import java.util.List;

import net.valrodor.itemphysicsfire.BurnRegistry;
import net.valrodor.itemphysicsfire.FireSpreadConfig;
import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Forge common config, pushed into the platform-agnostic core by {@link #apply()}.
 */
public final class Config {

    private Config() {}

    /**
     * Static initializers run in textual order, so the builder must be declared before the value
     * fields that call it.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * The range 1 to 12000 means the base dwell is never zero. The default of 20 equals one
     * second.
     */
    private static final ForgeConfigSpec.IntValue CONTACT_TICKS = BUILDER
            .comment("Base ticks (20 = 1 second) a flaming item must dwell near a burnable block before it ignites.")
            .defineInRange("contactTicks", 20, 1, 12000);

    private static final ForgeConfigSpec.BooleanValue SCALE_BY_HARDNESS = BUILDER
            .comment("If true, harder blocks take proportionally longer to catch (e.g. logs burn slower than hay).")
            .define("scaleByHardness", true);

    /**
     * A value of 0 is allowed, which makes hardness add no extra ticks even when scaling is on.
     */
    private static final ForgeConfigSpec.IntValue TICKS_PER_HARDNESS = BUILDER
            .comment("Extra ticks added per point of block hardness when scaleByHardness is on (hay ~0.5, planks/logs ~2.0).")
            .defineInRange("ticksPerHardness", 20, 0, 12000);

    /**
     * This reach value is used to inflate the item's hitbox on every side.
     */
    private static final ForgeConfigSpec.DoubleValue IGNITION_REACH = BUILDER
            .comment("How far (in blocks) past the item's hitbox a burnable block can be and still catch. 0 = must touch; 0.25 = within a quarter block is in danger.")
            .defineInRange("ignitionReach", 0.25D, 0.0D, 8.0D);

    private static final ForgeConfigSpec.BooleanValue CONSUME_FLAMING_ITEM = BUILDER
            .comment("Consume one of the flaming items from the stack when it starts a fire.")
            .define("consumeFlamingItem", true);

    private static final ForgeConfigSpec.BooleanValue USE_VANILLA_FLAMMABILITY = BUILDER
            .comment("Also treat any block the game already considers flammable as burnable, in addition to the explicit list below.")
            .define("useVanillaFlammability", true);

    /**
     * The path is given as a one-element list. The supplier provides the two torch ids as the
     * default, and isString checks each entry.
     */
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> FLAMING_ITEMS = BUILDER
            .comment("Item ids that can start fires.")
            .defineListAllowEmpty(List.of("flamingItems"),
                    () -> List.of("minecraft:torch", "minecraft:soul_torch"),
                    Config::isString);

    /**
     * List::of as the default supplier gives an empty list, so by default only the vanilla
     * flammability check adds burnable blocks.
     */
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> BURNABLE_BLOCKS = BUILDER
            .comment("Extra block ids that can be set on fire (added on top of vanilla flammable blocks).")
            .defineListAllowEmpty(List.of("burnableBlocks"),
                    List::of,
                    Config::isString);

    /**
     * Any setting defined on BUILDER after this line would not be part of SPEC.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();

    /** Pushes the current config values into the platform-agnostic core. */
    public static void apply() {
        FireSpreadConfig.contactTicks = CONTACT_TICKS.get();
        FireSpreadConfig.scaleByHardness = SCALE_BY_HARDNESS.get();
        FireSpreadConfig.ticksPerHardness = TICKS_PER_HARDNESS.get();
        FireSpreadConfig.ignitionReach = IGNITION_REACH.get();
        FireSpreadConfig.consumeFlamingItem = CONSUME_FLAMING_ITEM.get();
        FireSpreadConfig.useVanillaFlammability = USE_VANILLA_FLAMMABILITY.get();
        // The raw id strings go to BurnRegistry unchanged, so any parsing of them happens there.
        BurnRegistry.setFlamingItems(FLAMING_ITEMS.get());
        BurnRegistry.setBurnableBlocks(BURNABLE_BLOCKS.get());
    }

    /**
     * This validator for list entries accepts only String elements.
     */
    private static boolean isString(Object o) {
        return o instanceof String;
    }
}
