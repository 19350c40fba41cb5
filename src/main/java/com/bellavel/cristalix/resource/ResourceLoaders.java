/*
 * Static access point to the resource loaders; the constructor throws, so no instance can be made,
 * even by reflection.
 */
package com.bellavel.cristalix.resource;

import com.bellavel.cristalix.AkameCristalixException;

import org.jetbrains.annotations.NotNull;

public final class ResourceLoaders {

    private ResourceLoaders() {
        throw new AkameCristalixException();
    }

    @NotNull
    public static YamlResourceLoader yaml() {
        return YamlResourceLoader.INST;
    }
}
