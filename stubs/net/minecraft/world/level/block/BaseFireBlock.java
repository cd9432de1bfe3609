// Stand-in for Minecraft 1.21.1; not the game's code.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** A fire block, which also picks the fire to place at a spot. */
public class BaseFireBlock extends Block {

    public BaseFireBlock() {
        super(0.0F, false, true, false, false);
    }

    /**
     * This always gives plain fire, unlike the game, which gives soul fire over soul blocks.
     */
    public static BlockState getState(Level level, BlockPos pos) {
        return BuiltInRegistries.BLOCK.getOptional(ResourceLocation.tryParse("fire")).orElseThrow().defaultBlockState();
    }
}
