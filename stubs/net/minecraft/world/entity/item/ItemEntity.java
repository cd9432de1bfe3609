// Stand-in for Minecraft 1.21.1; not the game's code.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A dropped stack, 0.25 blocks wide and high. */
public class ItemEntity extends Entity {

    private final ItemStack stack;

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(level, x, y, z, 0.25D);
        this.stack = stack;
    }

    public ItemStack getItem() {
        return stack;
    }
}
