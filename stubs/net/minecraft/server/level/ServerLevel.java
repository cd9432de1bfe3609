// Stand-in for Minecraft 1.21.1; not the game's code.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** The server side of a level: the blocks set in it, air elsewhere, and its entities. */
public class ServerLevel extends Level {

    private static final BlockState AIR =
            BuiltInRegistries.BLOCK.getOptional(ResourceLocation.tryParse("air")).orElseThrow().defaultBlockState();

    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, AIR);
    }

    /**
     * This only stores the state, unlike the game, which also updates the neighbours.
     */
    public void setBlockAndUpdate(BlockPos pos, BlockState state) {
        blocks.put(pos.immutable(), state);
    }

    public void addFreshEntity(Entity entity) {
        entities.add(entity);
    }

    /** The entities still in the level; a discarded one is taken out. */
    public List<Entity> getAllEntities() {
        entities.removeIf(entity -> !entity.isAlive());
        return List.copyOf(entities);
    }
}
