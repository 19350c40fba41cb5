// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/** A chest block's state; its inventory is the block's own, kept by the world. */
public interface Chest extends BlockState, InventoryHolder {
    Inventory getBlockInventory();
}
