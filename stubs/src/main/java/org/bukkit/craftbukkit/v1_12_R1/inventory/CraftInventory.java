// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

/**
 * Slots of item stacks. setItem stores a copy; getItem gives the stored stack itself (null for an
 * empty slot), so changing it changes the slot. Viewers are the players who opened it
 * (onOpen/onClose, called by the player's openInventory/closeInventory).
 */
public class CraftInventory implements Inventory {
    private final InventoryHolder holder;
    private final ItemStack[] items;
    private final String title;
    private final int storageSize;
    private final List<HumanEntity> viewers = new ArrayList<>();
    private int maxStackSize = 64;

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
    public int getMaxStackSize() {
        return maxStackSize;
    }

    @Override
    public String getName() {
        return title;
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
            ItemStack item = add[i];
            int max = Math.min(item.getMaxStackSize(), maxStackSize);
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
    public ItemStack[] getContents() {
        ItemStack[] contents = new ItemStack[items.length];
        for (int i = 0; i < items.length; i++) contents[i] = getItem(i);
        return contents;
    }

    @Override
    public boolean containsAtLeast(ItemStack item, int amount) {
        if (item == null) return false;
        for (ItemStack stack : items) if (!empty(stack) && item.isSimilar(stack) && (amount -= stack.getAmount()) <= 0) return true;
        return amount <= 0;
    }

    @Override
    public int firstEmpty() {
        for (int i = 0; i < storageSize; i++) if (empty(items[i])) return i;
        return -1;
    }

    @Override
    public void clear(int index) {
        items[index] = null;
    }

    @Override
    public void clear() {
        Arrays.fill(items, null);
    }

    public void onOpen(HumanEntity who) {
        viewers.add(who);
    }

    public void onClose(HumanEntity who) {
        viewers.remove(who);
    }

    @Override
    public List<HumanEntity> getViewers() {
        return new ArrayList<>(viewers);
    }

    @Override
    public InventoryHolder getHolder() {
        return holder;
    }

    @Override
    public Iterator<ItemStack> iterator() {
        return Arrays.asList(getContents()).iterator();
    }

    @Override
    public String toString() {
        return "CraftInventory{title=" + title + ", size=" + items.length + "}";
    }
}
