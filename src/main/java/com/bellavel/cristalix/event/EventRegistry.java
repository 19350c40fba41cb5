/*
 * Single entry point that installs the listeners behind both custom events; a plugin calls
 * registry once with itself.
 */
package com.bellavel.cristalix.event;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

/**
 * Реестор кастомный событий.
 */
public final class EventRegistry {

    /**
     * Throws so this static-only holder is never instantiated.
     */
    private EventRegistry() {
        throw new UnsupportedOperationException();
    }

    public static void registry(@NotNull Plugin plugin) {
        EntityDamageByPlayerEvent.register(plugin);
        PlayerQuitServerEvent.register(plugin);
    }

}
