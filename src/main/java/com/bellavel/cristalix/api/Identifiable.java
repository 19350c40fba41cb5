/*
 * Contract for objects that expose a non-null identifier of type T.
 */
package com.bellavel.cristalix.api;

import org.jetbrains.annotations.NotNull;

@FunctionalInterface
public interface Identifiable<T> {

    @NotNull
    T getIdentifier();

}
