// Stand-in for Minecraft 1.21.1 and the loaders' block extension; not the game's code.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;

/** A block as placed, with the properties the game reads from it. */
public final class BlockState {

    private final Block block;
    private final float destroySpeed;
    private final boolean flammable;
    private final boolean replaceable;
    private final boolean air;
    private final FluidState fluidState;

    public BlockState(Block block, float destroySpeed, boolean flammable, boolean replaceable, boolean air,
            boolean fluid) {
        this.block = block;
        this.destroySpeed = destroySpeed;
        this.flammable = flammable;
        this.replaceable = replaceable;
        this.air = air;
        this.fluidState = new FluidState(!fluid);
    }

    public Block getBlock() {
        return block;
    }

    public boolean isAir() {
        return air;
    }

    public float getDestroySpeed(Level level, BlockPos pos) {
        return destroySpeed;
    }

    public boolean canBeReplaced() {
        return replaceable;
    }

    public FluidState getFluidState() {
        return fluidState;
    }

    /**
     * Returns the block's fixed flag whatever the level, position and face, whereas the loaders'
     * version asks the block, which may vary with them.
     */
    public boolean isFlammable(Level level, BlockPos pos, Direction face) {
        return flammable;
    }
}
