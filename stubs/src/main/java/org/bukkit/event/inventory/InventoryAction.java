// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.event.inventory;

public enum InventoryAction {
    NOTHING, PICKUP_ALL, PLACE_ALL, PLACE_SOME, SWAP_WITH_CURSOR, DROP_ALL_CURSOR
}
