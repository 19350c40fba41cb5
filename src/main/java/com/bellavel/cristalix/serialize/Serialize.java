/*
 * Converts a value T to its serialized form R and back again.
 */
package com.bellavel.cristalix.serialize;

import org.jetbrains.annotations.NotNull;

public interface Serialize<T, R> {
    @NotNull
    R serialize(@NotNull final T value);

    @NotNull
    T deserialize(@NotNull final R serialized);
}
