// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit;

import java.util.Collection;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {
    String getName();

    Block getBlockAt(int x, int y, int z);

    Block getBlockAt(Location location);

    Chunk getChunkAt(int x, int z);

    <T extends Entity> T spawn(Location location, Class<T> clazz) throws IllegalArgumentException;

    Item dropItemNaturally(Location location, ItemStack item);

    List<Entity> getEntities();

    <T extends Entity> Collection<T> getEntitiesByClass(Class<T> clazz);
}
