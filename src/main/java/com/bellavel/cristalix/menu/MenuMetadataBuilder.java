/*
 * Fluent builder for a menu's title and inventory size, reached from a MenuGeneration and
 * returning to it. Size can be given directly, as a slot count or as a row count, and the last
 * call wins.
 */
package com.bellavel.cristalix.menu;

import com.bellavel.cristalix.menu.metadata.MenuMetadata;
import com.bellavel.cristalix.util.inventory.InventorySize;

import org.jetbrains.annotations.NotNull;

public class MenuMetadataBuilder {
    private final MenuGeneration generation;
    /**
     * Both fields stay null until set, and create passes them on as they are.
     */
    private String title;
    private InventorySize size;

    MenuMetadataBuilder(@NotNull MenuGeneration generation) {
        this.generation = generation;
    }

    @NotNull
    public MenuMetadataBuilder title(@NotNull String title) {
        this.title = title;
        return this;
    }

    @NotNull
    public MenuMetadataBuilder size(@NotNull InventorySize size) {
        this.size = size;
        return this;
    }

    @NotNull
    public MenuMetadataBuilder size(int size) {
        this.size = InventorySize.fromSize(size);
        return this;
    }

    @NotNull
    public MenuMetadataBuilder rows(int rows) {
        this.size = InventorySize.fromRows(rows);
        return this;
    }

    @NotNull
    public MenuGeneration back() {
        return generation;
    }

    @NotNull
    MenuMetadata create() {
        return new MenuMetadataImpl(title, size);
    }
}
