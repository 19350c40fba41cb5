/*
 * Holds InventoryItem entries keyed by slot index and is the result type of the collecting scans
 * in InventoryFilters. Adding an entry whose index is already present replaces the earlier one, so
 * each slot appears at most once. Iteration runs over the map's values; with the default HashMap
 * that order is not guaranteed to follow slot order.
 */
package com.bellavel.cristalix.util.inventory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class InventoryItems implements Iterable<InventoryItem> {

    private final Map<Integer, InventoryItem> slotMap;

    /**
     * The map is stored as given, not copied, so later changes to it show through this object and
     * the reverse.
     */
    public InventoryItems(@NotNull final Map<Integer, InventoryItem> slotMap) {
        this.slotMap = slotMap;
    }

    public InventoryItems() {
        this(new HashMap<>());
    }

    @NotNull
    @Override
    public Iterator<InventoryItem> iterator() {
        return this.slotMap.values().iterator();
    }

    /**
     * A missing index yields a new index -1 entry instead of null; getOrDefault's argument is
     * evaluated first, so that entry is built on every call, found or not.
     */
    @NotNull
    public InventoryItem get(final int index) {
        return slotMap.getOrDefault(index, new InventoryItem());
    }

    @NotNull
    public InventoryItem add(final int index, @Nullable final ItemStack item) {
        return add(new InventoryItem(index, item));
    }

    @NotNull
    public InventoryItem add(@NotNull final InventoryItem slot) {
        slotMap.put(slot.getIndex(), slot);
        return slot;
    }

    /**
     * Unlike get, returns null when no entry had that index.
     */
    @Nullable
    public InventoryItem remove(final int index) {
        return slotMap.remove(index);
    }

    @NotNull
    @Override
    public String toString() {
        return "MenuSlots{" +
                "slotMap=" + slotMap +
                '}';
    }
}
