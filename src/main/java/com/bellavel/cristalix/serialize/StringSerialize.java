/*
 * Converts a value T to a String and back, like Serialize with R fixed to String.
 */
package com.bellavel.cristalix.serialize;

import org.jetbrains.annotations.NotNull;

public interface StringSerialize<T> {
    @NotNull
    String serialize(@NotNull final T value);

    @NotNull
    T deserialize(@NotNull final String string);
}
