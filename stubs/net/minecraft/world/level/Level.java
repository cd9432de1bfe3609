// Stand-in for Minecraft 1.21.1; not the game's code.
package net.minecraft.world.level;

/** A level as an entity sees it; one that is no {@code ServerLevel} is the client side. */
public class Level {
}
