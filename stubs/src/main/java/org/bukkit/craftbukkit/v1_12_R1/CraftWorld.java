// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_12_R1.block.CraftBlock;
import org.bukkit.craftbukkit.v1_12_R1.block.CraftChest;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftArmorStand;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftItem;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPig;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftInventory;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Pig;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * An empty world: every block is AIR until set. It keeps the block types set, the inventories of
 * its chests, its chunks and its entities (spawnable: ArmorStand, Pig; dropped items).
 */
public class CraftWorld implements World {
    private final CraftServer server;
    private final String name;
    private final List<Entity> entities = new CopyOnWriteArrayList<>();
    private final Map<List<Integer>, Material> blocks = new ConcurrentHashMap<>();
    private final Map<List<Integer>, Inventory> chests = new ConcurrentHashMap<>();
    private final Map<List<Integer>, CraftChunk> chunks = new ConcurrentHashMap<>();

    public CraftWorld(CraftServer server, String name) {
        this.server = server;
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public Location getSpawnLocation() {
        // Always (0, 64, 0), where a Bukkit world returns its stored spawn point.
        return new Location(this, 0, 64, 0);
    }

    @Override
    public Block getBlockAt(int x, int y, int z) {
        return new CraftBlock(this, x, y, z);
    }

    @Override
    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    public Material getBlockType(int x, int y, int z) {
        return blocks.getOrDefault(List.of(x, y, z), Material.AIR);
    }

    /** Sets a block's type; a chest's inventory goes when the block stops being a chest. */
    public void setBlockType(int x, int y, int z, Material type) {
        List<Integer> key = List.of(x, y, z);
        if (type == Material.AIR) blocks.remove(key);
        else blocks.put(key, type);
        if (!CraftBlock.isChest(type)) chests.remove(key);
    }

    /** The inventory of the chest at a block (27 slots, holder: a Chest of that block). */
    public Inventory getChestInventory(CraftBlock block) {
        return chests.computeIfAbsent(List.of(block.getX(), block.getY(), block.getZ()),
                key -> new CraftInventory(new CraftChest(block), 27, "Chest"));
    }

    @Override
    public Chunk getChunkAt(int x, int z) {
        return chunks.computeIfAbsent(List.of(x, z), key -> new CraftChunk());
    }

    @Override
    public <T extends Entity> T spawn(Location location, Class<T> clazz) {
        if (location == null || clazz == null) throw new IllegalArgumentException("Location or entity class cannot be null");
        CraftEntity entity;
        // Only ArmorStand and Pig can be spawned, where CraftBukkit's CraftWorld accepts any
        // spawnable entity class.
        if (clazz == ArmorStand.class) entity = new CraftArmorStand(server, this, location);
        else if (clazz == Pig.class) entity = new CraftPig(server, this, location);
        else throw new IllegalArgumentException("Cannot spawn an entity for " + clazz.getName());
        getChunkAt(location.getBlockX() >> 4, location.getBlockZ() >> 4).load();
        addEntity(entity);
        return clazz.cast(entity);
    }

    @Override
    public Item dropItemNaturally(Location location, ItemStack item) {
        if (item == null || item.getType() == Material.AIR) throw new IllegalArgumentException("Cannot drop Material.AIR.");
        // The item stays at the exact location given, where CraftBukkit's dropItemNaturally shifts
        // it by a small random offset.
        CraftItem entity = new CraftItem(server, this, location, item);
        addEntity(entity);
        return entity;
    }

    public void addEntity(Entity entity) {
        if (!entities.contains(entity)) entities.add(entity);
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    @Override
    public List<Entity> getEntities() {
        return new ArrayList<>(entities);
    }

    @Override
    public <T extends Entity> Collection<T> getEntitiesByClass(Class<T> clazz) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) if (clazz.isInstance(entity)) found.add(clazz.cast(entity));
        return found;
    }

    @Override
    public String toString() {
        return "CraftWorld{name=" + name + "}";
    }
}
