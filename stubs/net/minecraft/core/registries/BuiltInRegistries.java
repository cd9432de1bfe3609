// Stand-in for Minecraft 1.21.1; not the game's code.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.Block;

/**
 * A handful of vanilla items and blocks, with their vanilla hardness, flammability, replaceability
 * and fluid.
 */
public final class BuiltInRegistries {

    /**
     * Only the ids registered below resolve here. In the game every vanilla item and block does,
     * so other ids give an empty result.
     */
    public static final Registry<Item> ITEM = new Registry<>();
    public static final Registry<Block> BLOCK = new Registry<>();

    static {
        ITEM.register("torch", new Item());
        ITEM.register("soul_torch", new Item());
        ITEM.register("stick", new Item());
        BLOCK.register("air", new Block(0.0F, false, true, true, false));
        BLOCK.register("stone", new Block(1.5F, false, false, false, false));
        BLOCK.register("oak_planks", new Block(2.0F, true, false, false, false));
        BLOCK.register("hay_block", new Block(0.5F, true, false, false, false));
        BLOCK.register("bedrock", new Block(-1.0F, false, false, false, false));
        BLOCK.register("short_grass", new Block(0.0F, true, true, false, false));
        BLOCK.register("fire", new BaseFireBlock());
        BLOCK.register("water", new Block(100.0F, false, true, false, true));
    }

    private BuiltInRegistries() {
    }
}
