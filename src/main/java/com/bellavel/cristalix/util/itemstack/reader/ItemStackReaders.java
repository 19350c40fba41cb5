/*
 * Static access point that returns the shared YAML reader instance and keeps no state.
 */
package com.bellavel.cristalix.util.itemstack.reader;

import com.bellavel.cristalix.AkameCristalixException;

import org.jetbrains.annotations.NotNull;

public final class ItemStackReaders {

    private ItemStackReaders() {
        // Throwing here makes even reflective instantiation fail.
        throw new AkameCristalixException();
    }

    @NotNull
    public static YamlItemStackReader yaml() {
        return YamlItemStackReader.INST;
    }

}
