/*
 * Writes a value T under a string key into a configuration C, producing a result R, and reads a T
 * back from that configuration by the same key.
 */
package com.bellavel.cristalix.serialize;

import org.jetbrains.annotations.NotNull;

public interface ConfigurationSerialize<C, T, R> {
    @NotNull
    R serialize(@NotNull final C configuration, @NotNull final String key, @NotNull final T value);

    @NotNull
    T deserialize(@NotNull final C configuration, @NotNull final String key);
}
