// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** A view of a top inventory above the player's own inventory, with the item held on the cursor. */
public class CraftInventoryView extends InventoryView {
    private final HumanEntity player;
    private final Inventory top;
    private final Inventory bottom;
    private ItemStack cursor;

    public CraftInventoryView(HumanEntity player, Inventory top, Inventory bottom) {
        this.player = player;
        this.top = top;
        this.bottom = bottom;
    }

    /** The view a player has with nothing open: the 5-slot crafting grid (holder: the player) above its inventory. */
    public static CraftInventoryView crafting(HumanEntity player, Inventory playerInventory) {
        return new CraftInventoryView(player, new CraftInventory(player, 5, "Crafting", 4), playerInventory);
    }

    @Override
    public Inventory getTopInventory() {
        return top;
    }

    @Override
    public Inventory getBottomInventory() {
        return bottom;
    }

    @Override
    public HumanEntity getPlayer() {
        return player;
    }

    @Override
    public ItemStack getCursor() {
        return cursor;
    }

    @Override
    public void setCursor(ItemStack item) {
        // The stack is kept as given, and the cursor is null until set; CraftBukkit stores a copy
        // and returns an AIR stack for an empty cursor.
        this.cursor = item;
    }
}
