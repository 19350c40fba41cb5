/*
 * Static access point that returns the single shared ChestFillerImpl instance.
 */
package com.bellavel.cristalix.chest;

import org.jetbrains.annotations.NotNull;

public final class ChestFillers {

    private ChestFillers() {
        // Throws so that even a reflective call cannot create an instance.
        throw new UnsupportedOperationException();
    }

    public static @NotNull ChestFiller filler() {
        return ChestFillerImpl.INST;
    }

}
