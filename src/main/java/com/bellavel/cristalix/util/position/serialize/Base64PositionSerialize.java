/*
 * Singleton string codec that hands both directions to Base64Util, so the encoded form and any
 * failure on bad input come from that utility.
 */
package com.bellavel.cristalix.util.position.serialize;

import com.bellavel.cristalix.serialize.Base64Util;
import com.bellavel.cristalix.util.position.Position;

import org.jetbrains.annotations.NotNull;

enum Base64PositionSerialize implements PositionStringSerialize {
    INST;

    @Override
    public @NotNull String serialize(@NotNull Position source) {
        return Base64Util.encode(source);
    }

    @Override
    public @NotNull Position deserialize(@NotNull String target) {
        return Base64Util.decode(target);
    }

}
