/*
 * Immutable pair of menu title and inventory size created by MenuMetadataBuilder, with a toString
 * that prints both.
 */
package com.bellavel.cristalix.menu;

import com.bellavel.cristalix.menu.metadata.MenuMetadata;
import com.bellavel.cristalix.util.inventory.InventorySize;

import org.jetbrains.annotations.NotNull;

class MenuMetadataImpl implements MenuMetadata {
    private final String title;
    private final InventorySize size;

    /**
     * Stores the arguments as given, with no check.
     */
    MenuMetadataImpl(@NotNull String title, @NotNull InventorySize size) {
        this.title = title;
        this.size = size;
    }

    @Override
    @NotNull
    public String getTitle() {
        return title;
    }

    @NotNull
    @Override
    public InventorySize getMenuSize() {
        return size;
    }

    @Override
    @NotNull
    public String toString() {
        return "MenuMetadataImpl{" +
                "title='" + title + '\'' +
                ", size=" + size +
                '}';
    }
}
