/*
 * An ArrayList of ItemStack with a prefixed toString and a copy method. copy builds a new list
 * holding the same ItemStack references, so the lists change independently while the stacks stay
 * shared.
 */
package com.bellavel.cristalix.util.itemstack;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;

public class ItemStackList extends ArrayList<ItemStack> {

    public ItemStackList() {
        super();
    }

    public ItemStackList(final int size) {
        super(size);
    }

    public ItemStackList(@NotNull final Collection<ItemStack> itemStacks) {
        super(itemStacks);
    }

    @NotNull
    public ItemStackList copy() {
        return new ItemStackList(this);
    }

    @NotNull
    @Override
    public String toString() {
        return "ItemStackList{} " + super.toString();
    }
}
