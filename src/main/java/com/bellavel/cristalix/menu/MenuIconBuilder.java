/*
 * Fluent builder for one menu icon: slot index, item and optional click handler. The
 * package-private create turns them into a MenuIconImpl. A builder can also start from an existing
 * icon's three values.
 */
package com.bellavel.cristalix.menu;

import com.bellavel.cristalix.menu.icon.MenuIcon;
import com.bellavel.cristalix.menu.icon.MenuIconClickable;
import com.bellavel.cristalix.util.itemstack.builder.ItemStackBuilder;

import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MenuIconBuilder {
    /**
     * Stays 0 if index is never called, so such an icon lands in the first slot.
     */
    private int index;
    private ItemStack stack;
    private MenuIconClickable clickable;

    private MenuIconBuilder() {
    }

    @NotNull
    public static MenuIconBuilder newBuilder() {
        return new MenuIconBuilder();
    }

    @NotNull
    public static MenuIconBuilder newBuilder(@NotNull MenuIcon icon) {
        // Copying an icon and then changing only index gives the same item and handler at another
        // slot.
        return new MenuIconBuilder().index(icon.getIndex())
                                    .item(icon.getItemStack())
                                    .clickable(icon.getClickable());
    }

    @NotNull
    public MenuIconBuilder index(int index) {
        this.index = index;
        return this;
    }

    @NotNull
    public MenuIconBuilder item(@Nullable ItemStack stack) {
        // A null item is accepted here; MenuIconImpl replaces it through ItemUtil.notNull when the
        // icon is created.
        this.stack = stack;
        return this;
    }

    @NotNull
    public MenuIconBuilder item(@NotNull ItemStackBuilder<?> builder) {
        return item(builder.create());
    }

    @NotNull
    public MenuIconBuilder clickable(@Nullable MenuIconClickable clickable) {
        this.clickable = clickable;
        return this;
    }

    /**
     * Package-private, so outside code passes the builder to MenuIconsBuilder.icon, which calls
     * this.
     */
    @NotNull
    MenuIcon create() {
        return new MenuIconImpl(index, stack, clickable);
    }
}
