/*
 * Non-instantiable access point that returns the shared Base64 item string serializer. The
 * constructor throws to block instantiation.
 */
package com.bellavel.cristalix.util.itemstack.serialize;

import org.jetbrains.annotations.NotNull;

public final class ItemStackSerialize {

    private ItemStackSerialize() {
        throw new UnsupportedOperationException();
    }

    @NotNull
    public static ItemStringSerialize base64() {
        return Base64ItemStringSerialize.INST;
    }

}
