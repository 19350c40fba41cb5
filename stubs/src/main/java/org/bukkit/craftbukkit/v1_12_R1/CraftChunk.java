// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.craftbukkit.v1_12_R1;

import org.bukkit.Chunk;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

/** A 16x16 column of a world; not loaded until load() (spawning an entity in it loads it). */
public class CraftChunk implements Chunk {
    private final CraftWorld world;
    private final int x;
    private final int z;
    private volatile boolean loaded;

    CraftChunk(CraftWorld world, int x, int z) {
        this.world = world;
        this.x = x;
        this.z = z;
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public int getZ() {
        return z;
    }

    @Override
    public World getWorld() {
        return world;
    }

    @Override
    public Block getBlock(int x, int y, int z) {
        return world.getBlockAt((this.x << 4) + x, y, (this.z << 4) + z);
    }

    @Override
    public Entity[] getEntities() {
        return world.getEntities().stream()
                .filter(e -> e.getLocation().getBlockX() >> 4 == x && e.getLocation().getBlockZ() >> 4 == z)
                .toArray(Entity[]::new);
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public boolean load() {
        return load(true);
    }

    @Override
    public boolean load(boolean generate) {
        loaded = true;
        return true;
    }

    @Override
    public boolean unload() {
        loaded = false;
        return true;
    }

    @Override
    public String toString() {
        return "CraftChunk{x=" + x + ", z=" + z + "}";
    }
}
