/*
 * Starting point of a menu builder, holding one metadata builder and one icons builder. Both
 * builders are given this object, so their back() returns here. The consumer overloads configure a
 * builder inline and keep chaining on this object. The no-argument overloads hand out the same two
 * builder instances for direct chaining.
 */
package com.bellavel.cristalix.menu;

import java.util.function.Consumer;

import org.jetbrains.annotations.NotNull;

public class MenuGeneration {
    private final MenuMetadataBuilder metadataBuilder;
    private final MenuIconsBuilder iconsBuilder;

    MenuGeneration() {
        this.metadataBuilder = new MenuMetadataBuilder(this);
        this.iconsBuilder = new MenuIconsBuilder(this);
    }

    @NotNull
    public MenuGeneration metadata(@NotNull Consumer<MenuMetadataBuilder> consumer) {
        consumer.accept(metadataBuilder);
        return this;
    }

    @NotNull
    public MenuGeneration icons(@NotNull Consumer<MenuIconsBuilder> consumer) {
        consumer.accept(iconsBuilder);
        return this;
    }

    @NotNull
    public MenuMetadataBuilder metadata() {
        return metadataBuilder;
    }

    @NotNull
    public MenuIconsBuilder icons() {
        return iconsBuilder;
    }

}
