package net.valrodor.itemphysicsfire.neoforge;

import net.valrodor.itemphysicsfire.BurnRegistry;
import net.valrodor.itemphysicsfire.FireSpreadConfig;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Ignites burnable blocks near a flaming item's current position. While a
 * flaming item is within reach of a burnable block for enough ticks, a real
 * fire block is placed next to it.
 *
 * <p>Contact is tested as an expanded-AABB overlap, so an item that is close
 * to a burnable block keeps counting as "in danger" without touching it.
 *
 * <p>The dwell counter lives in the item entity's persistent data.
 */
public final class FireSpreadHandler {

    private static final String DWELL_TAG = "itemphysicsfire_dwell";

    private FireSpreadHandler() {
    }

    public static void onItemEntityTick(ItemEntity item) {
        // Runs only on the server and only for live entities; a discarded item is skipped.
        if (!(item.level() instanceof ServerLevel level) || !item.isAlive()) {
            return;
        }
        if (!BurnRegistry.isFlaming(item.getItem())) {
            return;
        }

        Ignition ignition = findIgnitionSpot(level, item);
        if (ignition == null) {
            // Leaving range resets the count, so contact has to be continuous; separate brief
            // touches never add up.
            item.getPersistentData().putInt(DWELL_TAG, 0);
            return;
        }

        // A missing tag reads as 0, so the first tick in range counts as 1.
        int dwell = item.getPersistentData().getInt(DWELL_TAG) + 1;
        // The threshold comes from the nearest block found this tick, so it can change when the
        // item drifts toward a harder or softer block.
        if (dwell < FireSpreadConfig.contactTicksFor(ignition.hardness())) {
            item.getPersistentData().putInt(DWELL_TAG, dwell);
            return;
        }

        BlockPos firePos = ignition.firePos();
        level.setBlockAndUpdate(firePos, BaseFireBlock.getState(level, firePos));
        // Reset after lighting so a surviving stack needs a full dwell again before the next fire.
        item.getPersistentData().putInt(DWELL_TAG, 0);

        if (FireSpreadConfig.consumeFlamingItem) {
            item.getItem().shrink(1);
            // Discard once the last item is used so no empty item entity is left ticking.
            if (item.getItem().isEmpty()) {
                item.discard();
            }
        }
    }

    private record Ignition(BlockPos firePos, float hardness) {
    }

    /**
     * Finds the nearest burnable block overlapping the item's bounding box
     * (expanded by {@link FireSpreadConfig#ignitionReach}) along with a valid
     * adjacent spot to place a fire, preferring the faces toward the item.
     * Returns {@code null} if nothing in range is both burnable and reachable.
     *
     * <p>"Nearest" is measured from the item's position to each block's center.
     */
    private static Ignition findIgnitionSpot(ServerLevel level, ItemEntity item) {
        // Negative reach is treated as 0, leaving only the plain hitbox.
        double reach = Math.max(0.0, FireSpreadConfig.ignitionReach);
        AABB box = item.getBoundingBox().inflate(reach);
        Vec3 origin = item.position();

        // Floor of both bounds gives the inclusive block range the box touches; a box edge sitting
        // exactly on a block boundary also pulls in the next block.
        int minX = Mth.floor(box.minX);
        int minY = Mth.floor(box.minY);
        int minZ = Mth.floor(box.minZ);
        int maxX = Mth.floor(box.maxX);
        int maxY = Mth.floor(box.maxY);
        int maxZ = Mth.floor(box.maxZ);

        Ignition best = null;
        double bestDistSq = Double.MAX_VALUE;

        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
        for (int y = minY; y <= maxY; y++) {
            for (int x = minX; x <= maxX; x++) {
                for (int z = minZ; z <= maxZ; z++) {
                    cursor.set(x, y, z);
                    BlockState state = level.getBlockState(cursor);
                    if (!isBurnable(level, cursor, state)) {
                        continue;
                    }
                    // A burnable block with no free neighbouring spot is skipped, so a farther
                    // block with room can still win.
                    BlockPos firePos = findFireSpot(level, cursor.immutable(), origin);
                    if (firePos == null) {
                        continue;
                    }
                    // Strict less-than keeps the first block found among equal distances, in y, x,
                    // z scan order.
                    double distSq = origin.distanceToSqr(Vec3.atCenterOf(cursor));
                    if (distSq < bestDistSq) {
                        bestDistSq = distSq;
                        // Hardness is read from the chosen block, not from the fire spot.
                        best = new Ignition(firePos, state.getDestroySpeed(level, cursor));
                    }
                }
            }
        }
        return best;
    }

    /** Prefers ON the block, then the horizontal faces ordered toward the item, then below. */
    private static BlockPos findFireSpot(ServerLevel level, BlockPos burnable, Vec3 origin) {
        BlockPos above = burnable.above();
        if (canPlaceFire(level, above)) {
            return above;
        }
        for (Direction dir : horizontalsFacing(burnable, origin)) {
            BlockPos candidate = burnable.relative(dir);
            if (canPlaceFire(level, candidate)) {
                return candidate;
            }
        }
        BlockPos below = burnable.below();
        return canPlaceFire(level, below) ? below : null;
    }

    /** Horizontal directions ordered so the faces pointing toward the item come first. */
    private static Direction[] horizontalsFacing(BlockPos burnable, Vec3 origin) {
        // Offsets are measured from the block's horizontal center, so dx or dz of 0 counts as east
        // or south.
        double dx = origin.x - (burnable.getX() + 0.5);
        double dz = origin.z - (burnable.getZ() + 0.5);
        Direction primary;
        Direction secondary;
        if (Math.abs(dx) >= Math.abs(dz)) {
            primary = dx >= 0 ? Direction.EAST : Direction.WEST;
            secondary = dz >= 0 ? Direction.SOUTH : Direction.NORTH;
        } else {
            primary = dz >= 0 ? Direction.SOUTH : Direction.NORTH;
            secondary = dx >= 0 ? Direction.EAST : Direction.WEST;
        }
        // Order is the nearest face on the main axis, then the nearest on the other axis, then
        // their opposites, so the face farthest from the item is tried last.
        return new Direction[]{primary, secondary, secondary.getOpposite(), primary.getOpposite()};
    }

    /** Explicit-list membership always counts; vanilla flammability optionally extends the set. */
    private static boolean isBurnable(ServerLevel level, BlockPos pos, BlockState state) {
        // Air is never burnable, even if the vanilla check would say otherwise.
        if (state.isAir()) {
            return false;
        }
        if (BurnRegistry.isExplicitlyBurnable(state)) {
            return true;
        }
        // Flammability is asked for the top face only.
        return FireSpreadConfig.useVanillaFlammability && state.isFlammable(level, pos, Direction.UP);
    }

    private static boolean canPlaceFire(ServerLevel level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        // Replaceable blocks such as plants can be overwritten by the fire as well as air, but a
        // fire or a fluid is not.
        return (state.isAir() || state.canBeReplaced()) && state.getFluidState().isEmpty()
                && !(state.getBlock() instanceof BaseFireBlock);
    }
}
