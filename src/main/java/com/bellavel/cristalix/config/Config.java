/*
 * Base for a file-backed configuration. reload() asks the ResourceLoader for the plugin's named
 * resource, stores it, then hands it to the subclass's load hook. The stored field stays unset
 * until reload() runs, so reload() must be called before config() or any subclass read.
 */
package com.bellavel.cristalix.config;

import com.bellavel.cristalix.resource.ResourceLoader;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

public abstract class Config<C> {

    protected final ResourceLoader<C> loader;
    protected final Plugin plugin;
    protected final String name;

    protected C config;

    protected Config(
            final @NotNull ResourceLoader<C> loader,
            final @NotNull Plugin plugin,
            final @NotNull String name
    ) {
        this.loader = loader;
        this.plugin = plugin;
        this.name = name;
    }

    protected abstract void load(final @NotNull C config);

    protected @NotNull C config() {
        return this.config;
    }

    protected void reload() {
        this.config = this.loader.load(this.plugin, this.name);
        this.load(this.config);
    }

}
