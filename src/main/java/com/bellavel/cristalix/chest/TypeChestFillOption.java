/*
 * Option that carries a block Material. Its getOption always reports CREATE_IF_ABSENT, so it acts
 * as that flag with a Material attached.
 */
package com.bellavel.cristalix.chest;

import org.bukkit.Material;
import org.jetbrains.annotations.NotNull;

public class TypeChestFillOption implements ChestFillOption {

    private final Material type;

    private TypeChestFillOption(@NotNull Material type) {
        this.type = type;
    }

    /**
     * The private constructor leaves this factory as the only way to build one.
     */
    public static @NotNull TypeChestFillOption wrap(@NotNull Material type) {
        return new TypeChestFillOption(type);
    }

    @Override
    public @NotNull ChestFillOptions getOption() {
        return ChestFillOptions.CREATE_IF_ABSENT;
    }

    public @NotNull Material getType() {
        return this.type;
    }
}
