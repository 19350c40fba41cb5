/*
 * Factory contract whose create call must return a non-null T.
 */
package com.bellavel.cristalix.api;

import org.jetbrains.annotations.NotNull;

@FunctionalInterface
public interface Creatable<T> {

    @NotNull
    T create();

}
