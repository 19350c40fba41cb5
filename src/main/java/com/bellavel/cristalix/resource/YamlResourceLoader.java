/*
 * Resolves the path under the plugin's data folder and copies the bundled resource there only when
 * no file exists yet. It then parses whatever is on disk as YAML, so a copy that was edited is
 * never overwritten.
 */
package com.bellavel.cristalix.resource;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

/**
 * Loads {@code <data folder>/<path>}, first saving the plugin's bundled copy there when the file
 * is absent.
 */
public enum YamlResourceLoader implements ResourceLoader<YamlConfiguration> {
    INST;

    @Override
    @NotNull
    public YamlConfiguration load(@NotNull Plugin plugin, @NotNull String path) {
        File file = new File(plugin.getDataFolder(), path);
        // The existence check skips the copy entirely, so a file that is already present is left
        // untouched.
        if (!file.exists()) {
            plugin.saveResource(path, false);
        }
        return YamlConfiguration.loadConfiguration(file);
    }
}
