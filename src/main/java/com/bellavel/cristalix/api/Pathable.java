/*
 * Contract for objects that expose a non-null string path.
 */
package com.bellavel.cristalix.api;

import org.jetbrains.annotations.NotNull;

@FunctionalInterface
public interface Pathable {

    @NotNull
    String getPath();

}
