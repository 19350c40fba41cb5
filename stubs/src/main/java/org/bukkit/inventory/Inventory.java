// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.List;

import org.bukkit.entity.HumanEntity;

public interface Inventory extends Iterable<ItemStack> {
    int getSize();

    int getMaxStackSize();

    String getName();

    String getTitle();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    /** Merges into similar stacks, then fills empty storage slots; returns what did not fit by argument index. */
    HashMap<Integer, ItemStack> addItem(ItemStack... items);

    ItemStack[] getContents();

    /** Whether similar stacks hold at least the amount in total. */
    boolean containsAtLeast(ItemStack item, int amount);

    int firstEmpty();

    void clear(int index);

    void clear();

    List<HumanEntity> getViewers();

    InventoryHolder getHolder();
}
