/*
 * Pairs an inventory slot index with the stack in it and can write that stack back into the same
 * slot of an inventory. The stack is never null, since both the constructor and setItemStack pass
 * input through ItemUtil.notNull, turning a missing stack into a new AIR stack. The no-argument
 * form, index -1, is the not-found result of InventoryFilters and InventoryItems.get. Equality and
 * hash code both combine index and stack.
 */
package com.bellavel.cristalix.util.inventory;

import com.bellavel.cristalix.util.itemstack.ItemUtil;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class InventoryItem {

    private final int index;
    private ItemStack stack;

    public InventoryItem(final int index, @Nullable final ItemStack stack) {
        this.index = index;
        this.stack = ItemUtil.notNull(stack);
    }

    public InventoryItem() {
        this(-1, null);
    }

    public int getIndex() {
        return index;
    }

    @NotNull
    public ItemStack getItemStack() {
        return stack;
    }

    /**
     * Returns the replaced stack; a null argument stores air instead.
     */
    @NotNull
    public ItemStack setItemStack(@Nullable final ItemStack stack) {
        ItemStack old = this.stack;
        this.stack = ItemUtil.notNull(stack);
        return old;
    }

    /**
     * Puts this stack at index and returns what was there before, with a null previous slot turned
     * into air.
     */
    @NotNull
    public ItemStack toInventory(@NotNull final Inventory inventory) {
        ItemStack old = inventory.getItem(index);
        inventory.setItem(index, this.stack);
        return ItemUtil.notNull(old);
    }

    /**
     * Stacks are compared with ItemStack.equals, which unlike isSimilar also checks amount, so the
     * same item at 1 and at 2 in one slot are unequal.
     */
    @Override
    public boolean equals(@Nullable final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final InventoryItem that = (InventoryItem) o;
        return new EqualsBuilder()
                .append(this.index, that.index)
                .append(this.stack, that.stack)
                .isEquals();
    }

    /**
     * Built from the same two fields as equals, so equal entries hash alike.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .append(this.index)
                .append(this.stack)
                .toHashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return "MenuSlot{" +
                "index=" + index +
                ", stack=" + stack +
                '}';
    }
}
