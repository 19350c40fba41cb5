// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

/**
 * Slots of item stacks. setItem stores a copy; getItem gives the stored stack itself (null for an
 * empty slot), so changing it changes the slot. A slot holds at most 64 items.
 */
public class CraftInventory implements Inventory {
    private final InventoryHolder holder;
    private final ItemStack[] items;
    private final String title;
    private final int storageSize;

    /** A chest-like inventory as Bukkit.createInventory makes it: a multiple of 9 up to 54 slots, a title of at most 32 characters. */
    public CraftInventory(InventoryHolder holder, int size, String title) {
        this(holder, size, title, size);
        if (size % 9 != 0 || size < 9 || size > 54)
            throw new IllegalArgumentException("Chests must have a size that is a multiple of 9, between 9 and 54 slots (got " + size + ")");
    }

    protected CraftInventory(InventoryHolder holder, int size, String title, int storageSize) {
        if (title == null) throw new IllegalArgumentException("Title cannot be null");
        if (title.length() > 32) throw new IllegalArgumentException("Title length must be no longer than 32 characters");
        this.holder = holder;
        this.items = new ItemStack[size];
        this.title = title;
        this.storageSize = storageSize;
    }

    private static boolean empty(ItemStack stack) {
        return stack == null || stack.getType() == Material.AIR || stack.getAmount() <= 0;
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public ItemStack getItem(int index) {
        return empty(items[index]) ? null : items[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = empty(item) ? null : item.clone();
    }

    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < add.length; i++) {
            // A null element gets no check here and fails with a NullPointerException on the next
            // line, while CraftBukkit rejects null elements up front with an
            // IllegalArgumentException.
            ItemStack item = add[i];
            int max = Math.min(item.getMaxStackSize(), 64);
            while (true) {
                int partial = firstPartial(item, max);
                if (partial == -1) {
                    int free = firstEmpty();
                    if (free == -1) {
                        leftover.put(i, item);
                        break;
                    }
                    if (item.getAmount() > max) {
                        ItemStack part = item.clone();
                        part.setAmount(max);
                        setItem(free, part);
                        item.setAmount(item.getAmount() - max);
                    } else {
                        setItem(free, item);
                        break;
                    }
                } else {
                    ItemStack slot = items[partial];
                    int total = slot.getAmount() + item.getAmount();
                    if (total <= max) {
                        slot.setAmount(total);
                        break;
                    }
                    slot.setAmount(max);
                    item.setAmount(total - max);
                }
            }
        }
        return leftover;
    }

    private int firstPartial(ItemStack item, int max) {
        for (int i = 0; i < storageSize; i++)
            if (!empty(items[i]) && items[i].getAmount() < max && items[i].isSimilar(item)) return i;
        return -1;
    }

    @Override
    public int firstEmpty() {
        for (int i = 0; i < storageSize; i++) if (empty(items[i])) return i;
        return -1;
    }

    @Override
    public void clear() {
        Arrays.fill(items, null);
    }

    @Override
    public InventoryHolder getHolder() {
        return holder;
    }

    @Override
    public Iterator<ItemStack> iterator() {
        // The list is filled when iterator() is called, so slot changes made while iterating are
        // not seen; CraftBukkit's iterator reads each slot only as it reaches it.
        List<ItemStack> contents = new ArrayList<>();
        for (int i = 0; i < items.length; i++) contents.add(getItem(i));
        return contents.iterator();
    }

    @Override
    public String toString() {
        return "CraftInventory{title=" + title + ", size=" + items.length + "}";
    }
}
