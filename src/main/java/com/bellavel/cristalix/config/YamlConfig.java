/*
 * Fixes Config to YamlConfiguration so that YAML-based configs share one base type; it adds no
 * behaviour and leaves the load hook to subclasses.
 */
package com.bellavel.cristalix.config;

import com.bellavel.cristalix.resource.ResourceLoader;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

public abstract class YamlConfig extends Config<YamlConfiguration> {

    protected YamlConfig(
            final @NotNull ResourceLoader<YamlConfiguration> loader,
            final @NotNull Plugin plugin,
            final @NotNull String name
    ) {
        super(loader, plugin, name);
    }
}
