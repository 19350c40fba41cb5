/*
 * Exposes a non-null state. setState throws UnsupportedOperationException unless an implementation
 * overrides it.
 */
package com.bellavel.cristalix.api;

import org.jetbrains.annotations.NotNull;

@FunctionalInterface
public interface Statable<T> {

    @NotNull
    T getState();

    default void setState(@NotNull final T state) {
        throw new UnsupportedOperationException();
    }

}
