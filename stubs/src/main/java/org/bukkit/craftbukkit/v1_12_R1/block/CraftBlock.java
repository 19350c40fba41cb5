// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.craftbukkit.v1_12_R1.block;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;

/** A handle on a block position; its type lives in the world. Equal by world and position. */
public class CraftBlock implements Block {
    private final CraftWorld world;
    private final int x;
    private final int y;
    private final int z;

    public CraftBlock(CraftWorld world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static boolean isChest(Material type) {
        return type == Material.CHEST || type == Material.TRAPPED_CHEST;
    }

    @Override
    public World getWorld() {
        return world;
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public int getY() {
        return y;
    }

    @Override
    public int getZ() {
        return z;
    }

    @Override
    public Material getType() {
        return world.getBlockType(x, y, z);
    }

    @Override
    public void setType(Material type) {
        world.setBlockType(x, y, z, type);
    }

    /** A chest's state (with its inventory) for a chest block, else a plain state. */
    @Override
    public BlockState getState() {
        // Only chests and trapped chests get their own state here; CraftBukkit returns specific
        // states for many other block types as well, such as signs and furnaces.
        return isChest(getType()) ? new CraftChest(this) : new CraftBlockState(this);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CraftBlock)) return false;
        CraftBlock other = (CraftBlock) o;
        return world == other.world && x == other.x && y == other.y && z == other.z;
    }

    @Override
    public int hashCode() {
        return ((y << 24) ^ x ^ (z << 12)) * 31 + world.hashCode();
    }

    @Override
    public String toString() {
        return "CraftBlock{world=" + world.getName() + ",x=" + x + ",y=" + y + ",z=" + z + ",type=" + getType() + "}";
    }
}
