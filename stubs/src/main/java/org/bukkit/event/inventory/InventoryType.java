// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST, PLAYER, CRAFTING;

    public enum SlotType {
        CONTAINER, QUICKBAR, ARMOR, OUTSIDE
    }
}
