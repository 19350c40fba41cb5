// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory extends Iterable<ItemStack> {
    int getSize();

    String getTitle();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    /** Merges into similar stacks, then fills empty storage slots; returns what did not fit by argument index. */
    HashMap<Integer, ItemStack> addItem(ItemStack... items);

    int firstEmpty();

    void clear();

    InventoryHolder getHolder();
}
