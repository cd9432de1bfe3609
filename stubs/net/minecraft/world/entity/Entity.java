// Stand-in for Minecraft 1.21.1 and the loaders' entity extension; not the game's code.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Something in a level with a position and a square box of the given size around it. */
public class Entity {

    private final Level level;
    private final Vec3 position;
    private final double size;
    private final CompoundTag persistentData = new CompoundTag();
    private boolean removed;

    protected Entity(Level level, double x, double y, double z, double size) {
        this.level = level;
        this.position = new Vec3(x, y, z);
        this.size = size;
    }

    public Level level() {
        return level;
    }

    public Vec3 position() {
        return position;
    }

    public AABB getBoundingBox() {
        double half = size / 2.0D;
        return new AABB(position.x - half, position.y, position.z - half,
                position.x + half, position.y + size, position.z + half);
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public boolean isAlive() {
        return !removed;
    }

    public void discard() {
        removed = true;
    }
}
