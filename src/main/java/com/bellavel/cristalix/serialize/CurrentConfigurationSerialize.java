/*
 * Writes and reads a value by key like ConfigurationSerialize, but takes no configuration
 * argument, so the implementation supplies the target.
 */
package com.bellavel.cristalix.serialize;

import org.jetbrains.annotations.NotNull;

public interface CurrentConfigurationSerialize<T, R> {
    @NotNull
    R serialize(@NotNull final String key, @NotNull final T value);

    @NotNull
    T deserialize(@NotNull final String key);
}
