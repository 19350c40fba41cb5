/*
 * Hands out menu services lazily: one common service bound to the owning plugin, and one service
 * per requesting plugin kept in a hash map. Constructing it also creates a MenuEventHandle for the
 * owning plugin. Cancel reaches only the services created so far.
 */
package com.bellavel.cristalix.menu;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

public class HashAkameMenuService implements AkameMenuService {
    private final Plugin plugin;
    private Map<Plugin, MenuService> serviceMap;
    private MenuService service;

    public HashAkameMenuService(@NotNull Plugin plugin) {
        this.plugin = plugin;
        // The created handler is not stored; only its construction with the plugin happens here.
        new MenuEventHandle(plugin);
    }

    @Override
    @NotNull
    public MenuService getCommonService() {
        if (service == null) {
            service = new HashMenuService(plugin);
        }
        return service;
    }

    @Override
    @NotNull
    public MenuService getService(@NotNull Plugin plugin) {
        if (serviceMap == null) {
            serviceMap = new HashMap<>();
        }
        // computeIfAbsent builds a HashMenuService the first time a plugin asks and returns that
        // same instance on every later request.
        return serviceMap.computeIfAbsent(plugin, HashMenuService::new);
    }

    @Override
    public void cancel() {
        if (service != null) {
            service.cancel();
        }
        if (serviceMap != null) {
            serviceMap.forEach((plugin, service) -> service.cancel());
        }
    }
}
