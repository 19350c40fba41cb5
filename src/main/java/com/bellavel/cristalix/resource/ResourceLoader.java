package com.bellavel.cristalix.resource;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

/**
 * @param <T> result
 */
public interface ResourceLoader<T> {

    /**
     * method for load resources
     *
     * @param plugin your plugin
     * @param path   resource path
     * @return result
     */
    @NotNull
    T load(
            @NotNull Plugin plugin,
            @NotNull String path
    );
}
