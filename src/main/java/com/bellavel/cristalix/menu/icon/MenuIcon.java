/*
 * One menu slot: its inventory index, the item shown there and an optional click action, all of
 * which can be set.
 */
package com.bellavel.cristalix.menu.icon;

import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MenuIcon {
    int getIndex();

    void setIndex(int index);

    @NotNull ItemStack getItemStack();

    void setItemStack(@Nullable ItemStack stack);

    @Nullable MenuIconClickable getClickable();

    void setClickable(@Nullable MenuIconClickable clickable);
}
