/*
 * Holds the fire tests shared by the loader entries, written against two hooks each subclass
 * supplies: load feeds TOML to the mod's config and posts the load or reload event, and tick
 * drives one game tick as that loader does. Each test places blocks in a fresh server level, drops
 * torches on them and counts ticks until fire shows at an expected spot. Defaults are reloaded
 * before every test, because the config lives in static fields that earlier tests change.
 */
package net.valrodor.itemphysicsfire;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The set-up and fire jobs of one loader entry, and the rules they rest on, as the host runs them. */
abstract class LoaderFireTest {

    static final BlockPos ORIGIN = new BlockPos(0, 0, 0);

    /**
     * JUnit makes a new instance for each test method, so each test starts from an empty level.
     */
    final ServerLevel level = new ServerLevel();

    /** Loads the TOML text into the spec the mod registered and posts Loading, or Reloading. */
    abstract void load(String toml, boolean reload);

    /** One tick of the level, as the loader runs it. */
    abstract void tick(Level level, ItemEntity item);

    @BeforeEach
    void loadDefaults() {
        load("", false);
    }

    static BlockState block(String id) {
        // An unregistered id throws here, so a mistyped id fails the test at set-up.
        return BuiltInRegistries.BLOCK.getOptional(ResourceLocation.tryParse(id)).orElseThrow().defaultBlockState();
    }

    static ItemStack stack(String id, int count) {
        return new ItemStack(BuiltInRegistries.ITEM.getOptional(ResourceLocation.tryParse(id)).orElseThrow(), count);
    }

    ItemEntity torches(Level in, double x, double y, double z, int count) {
        ItemEntity item = new ItemEntity(in, x, y, z, stack("torch", count));
        // Only a server level keeps entities; with a client level the entity exists but is never
        // added.
        if (in instanceof ServerLevel server) {
            server.addFreshEntity(item);
        }
        return item;
    }

    /** The tick on which fire appears at the spot, or -1 when none does within 200 ticks. */
    int ticksUntilFire(ItemEntity item, BlockPos spot) {
        // Counts from 1, so the result is the number of ticks run, including the one that lit the
        // fire.
        for (int tick = 1; tick <= 200; tick++) {
            tick(level, item);
            // Identity comparison works because each block has a single state object.
            if (level.getBlockState(spot) == block("fire")) {
                return tick;
            }
        }
        return -1;
    }

    @Test
    void setUpAppliesLoadedAndReloadedConfig() {
        load("contactTicks = 5\nscaleByHardness = false\nticksPerHardness = 3\nignitionReach = 1.5\n"
                + "consumeFlamingItem = false\nuseVanillaFlammability = false\n"
                + "flamingItems = [\"minecraft:stick\"]\nburnableBlocks = [\"minecraft:stone\"]", false);
        assertEquals(5, FireSpreadConfig.contactTicks);
        assertFalse(FireSpreadConfig.scaleByHardness);
        assertEquals(3, FireSpreadConfig.ticksPerHardness);
        assertEquals(1.5, FireSpreadConfig.ignitionReach);
        assertFalse(FireSpreadConfig.consumeFlamingItem);
        assertFalse(FireSpreadConfig.useVanillaFlammability);
        assertTrue(BurnRegistry.isFlaming(stack("stick", 1)));
        assertFalse(BurnRegistry.isFlaming(stack("torch", 1)));
        assertTrue(BurnRegistry.isExplicitlyBurnable(block("stone")));

        // Reloading with only contactTicks set puts every other key back to its default:
        // scaleByHardness is true again and torches flame again. A reload therefore replaces the
        // whole config rather than merging into it.
        load("contactTicks = 7", true);
        assertEquals(7, FireSpreadConfig.contactTicks);
        assertTrue(FireSpreadConfig.scaleByHardness);
        assertTrue(BurnRegistry.isFlaming(stack("torch", 1)));
    }

    @Test
    void torchesOnPlanksLightFireAndAreUsedUp() {
        level.setBlockAndUpdate(ORIGIN, block("oak_planks"));
        ItemEntity item = torches(level, 0.5, 1.0, 0.5, 2);
        // Sixty ticks on oak planks, which have hardness 2. One of the two torches is used up by
        // the lighting.
        assertEquals(60, ticksUntilFire(item, ORIGIN.above()));
        assertEquals(1, item.getItem().getCount());
        // Clearing the fire lets the spot catch again. The full 60 ticks are needed a second time,
        // so the count starts over after each ignition, and using up the last torch discards the
        // entity.
        level.setBlockAndUpdate(ORIGIN.above(), block("air"));
        assertEquals(60, ticksUntilFire(item, ORIGIN.above()));
        assertFalse(item.isAlive());
    }

    @Test
    void leavingRangeResetsTheCount() {
        level.setBlockAndUpdate(ORIGIN, block("oak_planks"));
        ItemEntity item = torches(level, 0.5, 1.0, 0.5, 1);
        for (int tick = 0; tick < 30; tick++) {
            tick(level, item);
        }
        // One tick with no block under the item breaks contact. After the planks return, the full
        // 60 ticks are needed, not the 30 that were left.
        level.setBlockAndUpdate(ORIGIN, block("air"));
        tick(level, item);
        level.setBlockAndUpdate(ORIGIN, block("oak_planks"));
        assertEquals(60, ticksUntilFire(item, ORIGIN.above()));
    }

    @Test
    void withoutVanillaFlammabilityOnlyListedBlocksBurn() {
        load("useVanillaFlammability = false\nburnableBlocks = [\"minecraft:stone\"]", false);
        level.setBlockAndUpdate(ORIGIN, block("oak_planks"));
        BlockPos stone = new BlockPos(1, 0, 0);
        level.setBlockAndUpdate(stone, block("stone"));
        // At x 1.0 the item sits on the edge between unlisted planks and listed stone. Only the
        // stone catches, in 50 ticks against the 60 that planks need, matching hardness 1.5
        // against 2.0.
        ItemEntity item = torches(level, 1.0, 1.0, 0.5, 1);
        assertEquals(50, ticksUntilFire(item, stone.above()));
    }

    @Test
    void keepsTheStackWhenConsumingIsOff() {
        load("consumeFlamingItem = false", false);
        level.setBlockAndUpdate(ORIGIN, block("oak_planks"));
        ItemEntity item = torches(level, 0.5, 1.0, 0.5, 1);
        assertEquals(60, ticksUntilFire(item, ORIGIN.above()));
        assertEquals(1, item.getItem().getCount());
        assertTrue(item.isAlive());
    }

    @Test
    void fireGoesAboveThenOnTheSidesFacingTheItemThenBelow() {
        load("consumeFlamingItem = false", false);
        level.setBlockAndUpdate(ORIGIN, block("oak_planks"));
        level.setBlockAndUpdate(ORIGIN.above(), block("stone"));
        // The sides come in order of squared distance from the item at 1.2, 0.5, 0.3 to their
        // centres: east 0.13, north 1.13, south 1.93, west 2.93. Below comes last even though its
        // 1.53 is less than south's. Each spot is turned to stone once lit, so the loop walks the
        // whole order.
        ItemEntity item = torches(level, 1.2, 0.5, 0.3, 1);
        BlockPos[] spots = {new BlockPos(1, 0, 0), new BlockPos(0, 0, -1), new BlockPos(0, 0, 1),
                new BlockPos(-1, 0, 0), ORIGIN.below()};
        for (BlockPos spot : spots) {
            assertEquals(60, ticksUntilFire(item, spot));
            level.setBlockAndUpdate(spot, block("stone"));
        }
    }

    @Test
    void fireIsNotPlacedOverFireOrWater() {
        level.setBlockAndUpdate(ORIGIN, block("oak_planks"));
        level.setBlockAndUpdate(ORIGIN.above(), block("fire"));
        level.setBlockAndUpdate(new BlockPos(1, 0, 0), block("water"));
        ItemEntity item = torches(level, 0.5, 1.0, 0.5, 2);
        // Above already holds fire and the east side holds water; the fire is expected on the
        // south side, with the water left unchanged.
        assertEquals(60, ticksUntilFire(item, new BlockPos(0, 0, 1)));
        assertEquals(block("water"), level.getBlockState(new BlockPos(1, 0, 0)));
    }

    @Test
    void theNearestBurnableBlockCatches() {
        BlockPos near = new BlockPos(1, 0, 0);
        level.setBlockAndUpdate(ORIGIN, block("oak_planks"));
        level.setBlockAndUpdate(near, block("oak_planks"));
        // With the item at x 1.2, the near block's centre is 0.34 away squared and the origin's is
        // 0.74, so the near block's top catches.
        ItemEntity item = torches(level, 1.2, 1.0, 0.5, 1);
        assertEquals(60, ticksUntilFire(item, near.above()));
    }

    @Test
    void aClientSideLevelIsIgnored() {
        Level client = new Level();
        ItemEntity item = torches(client, 0.5, 1.0, 0.5, 1);
        for (int tick = 0; tick < 100; tick++) {
            // A plain Level is the client side; after 100 ticks, well past 60, the entity is still
            // alive, so its single torch was never used up.
            tick(client, item);
        }
        assertTrue(item.isAlive());
    }
}
