// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.command.TabExecutor;

public interface Plugin extends TabExecutor {
    File getDataFolder();

    PluginDescriptionFile getDescription();

    void saveResource(String resourcePath, boolean replace);

    boolean isEnabled();

    String getName();
}
