/*
 * Marker type for keys. empty returns a new instance on each call, equal only to itself.
 */
package com.bellavel.cristalix.util.key;

import org.jetbrains.annotations.NotNull;

public interface UniqueKey {

    @NotNull
    static UniqueKey empty() {
        return new UniqueKey() {};
    }

}
