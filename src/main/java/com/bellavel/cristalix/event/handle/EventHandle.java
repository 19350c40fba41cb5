package com.bellavel.cristalix.event.handle;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

/**
 * Listener whose {@link org.bukkit.event.EventHandler} methods are registered under the given
 * plugin as soon as it is constructed.
 */
public abstract class EventHandle implements Listener {

    protected EventHandle(@NotNull Plugin plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }
}
