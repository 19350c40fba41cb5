/*
 * Contract for objects that expose a non-null type value of type T.
 */
package com.bellavel.cristalix.api;

import org.jetbrains.annotations.NotNull;

@FunctionalInterface
public interface Typable<T> {

    @NotNull
    T getType();

}
