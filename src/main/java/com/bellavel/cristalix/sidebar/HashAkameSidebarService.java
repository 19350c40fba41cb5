/*
 * Lazily builds a common SidebarService for its own plugin, plus one HashSidebarService for each
 * plugin that asks, cached in a HashMap.
 */
package com.bellavel.cristalix.sidebar;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

public class HashAkameSidebarService implements AkameSidebarService {

    private final Plugin plugin;

    private SidebarService service;
    private Map<Plugin, SidebarService> serviceMap;

    public HashAkameSidebarService(@NotNull Plugin plugin) {
        this.plugin = plugin;
    }

    @Override
    @NotNull
    public SidebarService getCommonService() {
        if (service == null)
            service = new HashSidebarService(plugin);
        return service;
    }

    @Override
    @NotNull
    public SidebarService getService(@NotNull Plugin plugin) {
        if (serviceMap == null)
            serviceMap = new HashMap<>();
        // The same plugin always gets back the same service, so its registration and scheduler are
        // created once.
        return serviceMap.computeIfAbsent(plugin, HashSidebarService::new);
    }

    @Override
    public void cancel() {
        // Only services already created get cancelled; either lazy field may still be null.
        if (service != null) service.cancel();
        if (serviceMap != null) serviceMap.forEach((pl, service) -> service.cancel());
    }
}
