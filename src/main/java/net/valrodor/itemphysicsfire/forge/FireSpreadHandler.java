package net.valrodor.itemphysicsfire.forge;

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
 * Forge wrapper around the platform-agnostic fire-spread settings in
 * {@link FireSpreadConfig} and {@link BurnRegistry}. Each server tick, for each
 * live item entity whose item is flaming, the burnable blocks within the
 * reach-expanded hitbox are scanned. While one is found, a dwell counter kept in
 * the entity's persistent data counts up; once it reaches the (hardness-scaled)
 * threshold, a fire is placed in a free block next to the burnable one. The
 * counter resets when no burnable block with room for fire is nearby.
 */
public final class FireSpreadHandler {

    private FireSpreadHandler() {}

    private static final String DWELL_TAG = "itemphysicsfire_dwell";

    /**
     * Called once per server tick for each {@link ItemEntity} in the level.
     * Cheap early-outs first — only flaming items do any real work.
     */
    public static void onItemEntityTick(ItemEntity item) {
        if (!(item.level() instanceof ServerLevel level) || !item.isAlive()) {
            return;
        }
        // Fast path: only flaming items spread fire at all.
        if (!BurnRegistry.isFlaming(item.getItem())) {
            return;
        }

        Ignition ignition = findIgnitionSpot(level, item);
        if (ignition == null) {
            // Nothing burnable with room for fire nearby — reset the timer.
            item.getPersistentData().putInt(DWELL_TAG, 0);
            return;
        }
        // A missing tag reads as 0, so the first tick next to fuel stores 1. If the item dwells 30
        // ticks and 30 are required, fire is placed on the 30th tick.
        int dwell = item.getPersistentData().getInt(DWELL_TAG) + 1;
        int required = FireSpreadConfig.contactTicksFor(ignition.hardness());
        if (dwell < required) {
            item.getPersistentData().putInt(DWELL_TAG, dwell);
            return;
        }

        // Threshold reached — place fire at the free adjacent spot.
        BlockPos firePos = ignition.firePos();
        // The fire state comes from the target position, so the game picks the right kind of fire
        // for that spot.
        level.setBlockAndUpdate(firePos, BaseFireBlock.getState(level, firePos));
        // The counter resets after ignition, so the same item needs a full dwell period again
        // before it can start another fire.
        item.getPersistentData().putInt(DWELL_TAG, 0);
        if (FireSpreadConfig.consumeFlamingItem) {
            item.getItem().shrink(1);
            if (item.getItem().isEmpty()) {
                // Once the last item in the stack is used, the entity is discarded so an empty
                // stack does not stay in the world.
                item.discard();
            }
        }
    }

    /** A free adjacent block to set fire to, plus the source block's hardness. */
    private record Ignition(BlockPos firePos, float hardness) {}

    /**
     * Scans the reach-expanded hitbox for the burnable block nearest the item that
     * has a free neighbour for fire. Returns that spot with the block's hardness,
     * or null if there is none.
     */
    private static Ignition findIgnitionSpot(ServerLevel level, ItemEntity item) {
        // A negative reach is treated as 0 so the box never shrinks below the item's hitbox.
        double reach = Math.max(0.0D, FireSpreadConfig.ignitionReach);
        AABB box = item.getBoundingBox().inflate(reach);
        Vec3 origin = item.position();
        // Flooring both corners makes the loops cover every block cell the box touches, including
        // the cell that holds the max corner.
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
                    // cursor is mutable and is reused, so an immutable copy is passed on to
                    // findFireSpot.
                    BlockPos firePos = findFireSpot(level, cursor.immutable(), origin);
                    if (firePos == null) {
                        continue;
                    }
                    // Distance is measured from the item to the burnable block's centre, not to
                    // the fire spot. When two blocks tie, the first one scanned wins because the
                    // comparison is strict.
                    double distSq = origin.distanceToSqr(Vec3.atCenterOf(cursor));
                    if (distSq < bestDistSq) {
                        bestDistSq = distSq;
                        // Hardness comes from the burnable source block, and it sets how long the
                        // item must dwell.
                        best = new Ignition(firePos, state.getDestroySpeed(level, cursor));
                    }
                }
            }
        }
        return best;
    }

    /**
     * Picks a free neighbour of {@code source}: above it first, then the four
     * horizontal sides ordered toward the item, then below. Null if none is free.
     */
    private static BlockPos findFireSpot(ServerLevel level, BlockPos source, Vec3 origin) {
        BlockPos above = source.above();
        if (canPlaceFire(level, above)) {
            return above;
        }
        for (Direction dir : horizontalsFacing(source, origin)) {
            BlockPos candidate = source.relative(dir);
            if (canPlaceFire(level, candidate)) {
                return candidate;
            }
        }
        BlockPos below = source.below();
        if (canPlaceFire(level, below)) {
            return below;
        }
        return null;
    }

    /**
     * The four horizontal directions ordered by closeness to the item: toward it
     * along the axis with the larger offset, toward it along the other axis, then
     * the opposite of the second, then the opposite of the first.
     */
    private static Direction[] horizontalsFacing(BlockPos source, Vec3 origin) {
        // These offsets are measured from the block's centre. Example: an item at x=10.9 over a
        // block at x=10 gives dx=0.4, so EAST is checked first.
        double dx = origin.x - (source.getX() + 0.5D);
        double dz = origin.z - (source.getZ() + 0.5D);
        Direction primary;
        Direction secondary;
        // On a tie the X axis is treated as the primary axis. An offset of exactly zero counts as
        // positive, so EAST or SOUTH is chosen.
        if (Math.abs(dx) >= Math.abs(dz)) {
            primary = dx >= 0.0D ? Direction.EAST : Direction.WEST;
            secondary = dz >= 0.0D ? Direction.SOUTH : Direction.NORTH;
        } else {
            primary = dz >= 0.0D ? Direction.SOUTH : Direction.NORTH;
            secondary = dx >= 0.0D ? Direction.EAST : Direction.WEST;
        }
        return new Direction[]{primary, secondary, secondary.getOpposite(), primary.getOpposite()};
    }

    private static boolean isBurnable(ServerLevel level, BlockPos pos, BlockState state) {
        // Air is never burnable, even if an explicit list entry would match it.
        if (state.isAir()) {
            return false;
        }
        if (BurnRegistry.isExplicitlyBurnable(state)) {
            return true;
        }
        // Vanilla flammability is gated by its own config toggle.
        return FireSpreadConfig.useVanillaFlammability
                && state.isFlammable(level, pos, Direction.UP);
    }

    /** A cell we can place fire into: empty or replaceable, holding no fire or fluid. */
    private static boolean canPlaceFire(ServerLevel level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        return (state.isAir() || state.canBeReplaced()) && state.getFluidState().isEmpty()
                && !(state.getBlock() instanceof BaseFireBlock);
    }
}
