/*
 * Read-only view of a skin as a pair of non-null texture and signature strings.
 */
package com.bellavel.cristalix.skin;

import org.jetbrains.annotations.NotNull;

public interface Skin {

    @NotNull
    String getTexture();

    @NotNull
    String getSignature();

}
