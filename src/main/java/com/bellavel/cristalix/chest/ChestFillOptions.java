/*
 * Plain fill flags. Each constant is itself an option, so getOption hands back the constant
 * unchanged.
 */
package com.bellavel.cristalix.chest;

import org.jetbrains.annotations.NotNull;

public enum ChestFillOptions implements ChestFillOption {

    RANDOMLY_FILL,

    CLEAR_EXISTING,

    CREATE_IF_ABSENT;

    @Override
    public @NotNull ChestFillOptions getOption() {
        return this;
    }
}
