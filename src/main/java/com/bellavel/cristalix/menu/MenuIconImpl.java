/*
 * Mutable menu icon holding a slot index, an item stack and an optional click handler. The item
 * passes through ItemUtil.notNull in both the constructor and the setter, which lets the getter be
 * declared not null. Equality and hashing cover all three fields. Two icons with the same slot and
 * item are therefore unequal when their handlers are different objects, unless the handler type
 * defines equals.
 */
package com.bellavel.cristalix.menu;

import com.bellavel.cristalix.menu.icon.MenuIcon;
import com.bellavel.cristalix.menu.icon.MenuIconClickable;
import com.bellavel.cristalix.util.itemstack.ItemUtil;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class MenuIconImpl implements MenuIcon {
    private int index;
    private ItemStack stack;
    private MenuIconClickable clickable;

    MenuIconImpl(int index, @Nullable ItemStack stack, @Nullable MenuIconClickable clickable) {
        this.index = index;
        // Going through the setter applies the same null replacement at construction.
        setItemStack(stack);
        setClickable(clickable);
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public void setIndex(int index) {
        // Changing the index does not move the icon inside a MenuIcons map, which stays keyed by
        // the old index.
        this.index = index;
    }

    @Override
    @NotNull
    public ItemStack getItemStack() {
        return stack;
    }

    @Override
    public void setItemStack(@Nullable ItemStack stack) {
        this.stack = ItemUtil.notNull(stack);
    }

    @Override
    @Nullable
    public MenuIconClickable getClickable() {
        return clickable;
    }

    @Override
    public void setClickable(@Nullable MenuIconClickable clickable) {
        this.clickable = clickable;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // MenuIconImpl.
        if (o == null || getClass() != o.getClass()) return false;
        MenuIconImpl that = (MenuIconImpl) o;
        return new EqualsBuilder().append(index, that.index)
                                  .append(stack, that.stack)
                                  .append(clickable, that.clickable)
                                  .isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields as equals, so equal icons get equal hashes.
        return new HashCodeBuilder(17, 37)
                .append(index)
                .append(stack)
                .append(clickable)
                .toHashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "MenuIconImpl{" +
                "index=" + index +
                ", stack=" + stack +
                ", clickable=" + clickable +
                '}';
    }
}
