/*
 * Title and size of a menu inventory; the row count and the slot count both come from the one
 * InventorySize value.
 */
package com.bellavel.cristalix.menu.metadata;

import com.bellavel.cristalix.util.inventory.InventorySize;

import org.jetbrains.annotations.NotNull;

public interface MenuMetadata {
    @NotNull String getTitle();

    default int getRows() {
        return getMenuSize().getRows();
    }

    default int getSize() {
        return getMenuSize().getSize();
    }

    @NotNull InventorySize getMenuSize();
}
