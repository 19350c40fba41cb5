/*
 * Scans a Bukkit inventory by slot index to find empty slots or stacks similar to a sample item,
 * returning slot and stack pairs as InventoryItem. The collecting scans fill an InventoryItems map
 * keyed by index, while the single-result scans stop at the first hit in their direction. A slot
 * counts as empty when getItem gives null or an AIR stack; similarity is decided by
 * ItemStack.isSimilar on the sample, with null slots skipped. When nothing matches, the
 * single-result scans return a default InventoryItem with index -1 and an air stack, so callers
 * test getIndex() rather than null.
 */
package com.bellavel.cristalix.util.inventory;

import com.bellavel.cristalix.AkameCristalixException;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;

public class InventoryFilters {

    /**
     * Throws on any instantiation, including through reflection, so the class is used only through
     * its static methods.
     */
    private InventoryFilters() {
        throw new AkameCristalixException();
    }

    /**
     * Walks slots 0 to getSize()-1 and keeps each one holding a non-AIR stack; e.g., a 9-slot
     * inventory with items in slots 2 and 5 yields a map with keys 2 and 5.
     */
    @NotNull
    public static InventoryItems notEmpty(@NotNull final Inventory inventory) {
        InventoryItems items = new InventoryItems();
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack stack = inventory.getItem(slot);
            if (stack == null || stack.getType() == Material.AIR) continue;
            items.add(slot, stack);
        }
        return items;
    }

    /**
     * isSimilar compares type and meta but not amount, so a slot holding 3 of an item matches a
     * sample of 64 of it.
     */
    @NotNull
    public static InventoryItems similar(@NotNull final Inventory inventory, @NotNull final ItemStack item) {
        InventoryItems items = new InventoryItems();
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack stack = inventory.getItem(slot);
            if (stack == null) continue;
            if (item.isSimilar(stack)) items.add(slot, stack);
        }
        return items;
    }

    /**
     * Scans from the highest slot down; in a 27-slot inventory whose last slot is empty the result
     * has index 26, and a null slot is stored as air by the InventoryItem constructor.
     */
    @NotNull
    public static InventoryItem lastEmpty(@NotNull final Inventory inventory) {
        for (int slot = inventory.getSize() - 1; slot >= 0; slot--) {
            ItemStack stack = inventory.getItem(slot);
            if (stack == null || stack.getType() == Material.AIR) return new InventoryItem(slot, stack);
        }
        return new InventoryItem();
    }

    /**
     * Ascending scan, so the lowest matching slot wins.
     */
    @NotNull
    public static InventoryItem firstSimilar(@NotNull final Inventory inventory, @NotNull final ItemStack item) {
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack stack = inventory.getItem(slot);
            if (stack == null) continue;
            if (item.isSimilar(stack)) return new InventoryItem(slot, stack);
        }
        return new InventoryItem();
    }

    /**
     * Descending scan, so the highest matching slot wins.
     */
    @NotNull
    public static InventoryItem lastSimilar(@NotNull final Inventory inventory, @NotNull final ItemStack item) {
        for (int slot = inventory.getSize() - 1; slot >= 0; slot--) {
            ItemStack stack = inventory.getItem(slot);
            if (stack == null) continue;
            if (item.isSimilar(stack)) return new InventoryItem(slot, stack);
        }
        return new InventoryItem();
    }

    /**
     * The start slot is inclusive: after = 4 checks slot 4 first, so continuing past a hit means
     * passing its index plus one; an after of getSize() or more skips the loop and gives the
     * not-found entry.
     */
    @NotNull
    public static InventoryItem nextSimilarAfter(@NotNull final Inventory inventory, @NotNull final ItemStack item, final int after) {
        for (int slot = after; slot < inventory.getSize(); slot++) {
            ItemStack stack = inventory.getItem(slot);
            if (stack == null) continue;
            if (item.isSimilar(stack)) return new InventoryItem(slot, stack);
        }
        return new InventoryItem();
    }

    /**
     * Walks downward from after, inclusive, to slot 0; e.g., after = 5 checks 5, 4, 3, 2, 1, 0 and
     * returns the first similar stack met.
     */
    @NotNull
    public static InventoryItem prevSimilarAfter(@NotNull final Inventory inventory, @NotNull final ItemStack item, final int after) {
        for (int slot = after; slot >= 0; slot--) {
            ItemStack stack = inventory.getItem(slot);
            if (stack == null) continue;
            if (item.isSimilar(stack)) return new InventoryItem(slot, stack);
        }
        return new InventoryItem();
    }

    /**
     * Same inclusive upward walk as nextSimilarAfter, but stops at the first null or AIR slot.
     */
    @NotNull
    public static InventoryItem nextEmptyAfter(@NotNull final Inventory inventory, final int after) {
        for (int slot = after; slot < inventory.getSize(); slot++) {
            ItemStack stack = inventory.getItem(slot);
            if (stack == null || stack.getType() == Material.AIR) return new InventoryItem(slot, stack);
        }
        return new InventoryItem();
    }

    /**
     * Inclusive downward walk from after to 0, stopping at the first null or AIR slot.
     */
    @NotNull
    public static InventoryItem prevEmptyAfter(@NotNull final Inventory inventory, final int after) {
        for (int slot = after; slot >= 0; slot--) {
            ItemStack stack = inventory.getItem(slot);
            if (stack == null || stack.getType() == Material.AIR) return new InventoryItem(slot, stack);
        }
        return new InventoryItem();
    }

    /**
     * Selects the same slots as similar, by the same isSimilar test over the same ascending scan.
     */
    @NotNull
    public static InventoryItems slots(@NotNull final Inventory inventory, @NotNull final ItemStack item) {
        InventoryItems items = new InventoryItems();
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack stack = inventory.getItem(slot);
            if (stack == null) continue;
            if (item.isSimilar(stack)) items.add(slot, stack);
        }
        return items;
    }
}
