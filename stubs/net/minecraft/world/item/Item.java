// Stand-in for Minecraft 1.21.1; not the game's code.
package net.minecraft.world.item;

/** A kind of item; one instance each, held in the item registry. */
public class Item {
}
