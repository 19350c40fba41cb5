/*
 * Immutable Skin that holds a texture string and its signature. Both are set once in the
 * constructor and returned unchanged by the getters.
 */
package com.bellavel.cristalix.skin;

import org.jetbrains.annotations.NotNull;

public class MinecraftSkin implements Skin {

    private final String texture;
    private final String signature;

    /**
     * Both arguments are stored without a runtime check, so the annotations alone require them to
     * be non-null.
     */
    public MinecraftSkin(@NotNull String texture, @NotNull String signature) {
        this.texture = texture;
        this.signature = signature;
    }

    @NotNull
    @Override
    public String getTexture() {
        return this.texture;
    }

    @NotNull
    @Override
    public String getSignature() {
        return this.signature;
    }

}
