// Stand-in for Minecraft 1.21.1; not the game's code.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

/** A kind of block, with its one state. */
public class Block {

    private final BlockState defaultState;

    public Block(float destroySpeed, boolean flammable, boolean replaceable, boolean air, boolean fluid) {
        defaultState = new BlockState(this, destroySpeed, flammable, replaceable, air, fluid);
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }
}
