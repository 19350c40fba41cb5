// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/**
 * What a player looks at: a top inventory above the player's own. Raw slots count the top first,
 * then the bottom; a player inventory at the bottom shows storage 9-35 before the hotbar 0-8.
 */
public abstract class InventoryView {
    public abstract Inventory getTopInventory();

    public abstract Inventory getBottomInventory();

    public abstract HumanEntity getPlayer();

    public abstract ItemStack getCursor();

    public abstract void setCursor(ItemStack item);

    public String getTitle() {
        return getTopInventory().getTitle();
    }

    public int countSlots() {
        return getTopInventory().getSize() + (getBottomInventory() instanceof PlayerInventory ? 36 : getBottomInventory().getSize());
    }

    /** The inventory a raw slot lies in, null outside. */
    public Inventory getInventory(int rawSlot) {
        if (rawSlot < 0 || rawSlot >= countSlots()) return null;
        return rawSlot < getTopInventory().getSize() ? getTopInventory() : getBottomInventory();
    }

    /** The slot index inside the inventory the raw slot lies in. */
    public int convertSlot(int rawSlot) {
        int top = getTopInventory().getSize();
        if (rawSlot < top) return rawSlot;
        int slot = rawSlot - top;
        if (getBottomInventory() instanceof PlayerInventory) return slot < 27 ? slot + 9 : slot - 27;
        return slot;
    }

    public ItemStack getItem(int rawSlot) {
        Inventory inventory = getInventory(rawSlot);
        return inventory == null ? null : inventory.getItem(convertSlot(rawSlot));
    }

    public void setItem(int rawSlot, ItemStack item) {
        Inventory inventory = getInventory(rawSlot);
        if (inventory != null) inventory.setItem(convertSlot(rawSlot), item);
    }
}
