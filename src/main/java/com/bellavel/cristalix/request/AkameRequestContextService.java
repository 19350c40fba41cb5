/*
 * Hands out RequestContextService instances lazily: one common service bound to the plugin given
 * at construction, and one per requested plugin, kept in a map that is created on first use.
 * cancel reaches every service built so far, and services never requested are never built.
 */
package com.bellavel.cristalix.request;

import com.bellavel.cristalix.api.Cancelable;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

public class AkameRequestContextService implements Cancelable {

    private final Plugin plugin;

    private RequestContextService service;
    private Map<Plugin, RequestContextService> serviceMap;

    public AkameRequestContextService(@NotNull Plugin plugin) {
        this.plugin = plugin;
    }

    @NotNull
    public RequestContextService getCommonService() {
        if (service == null) {
            service = new RequestContextService(plugin);
        }

        return service;
    }

    @NotNull
    public RequestContextService getService(@NotNull Plugin plugin) {
        if (serviceMap == null) {
            serviceMap = new HashMap<>();
        }

        // Keyed by plugin equality, so repeated calls with the same plugin return the same service
        // instead of a new one with its own map and timer.
        return serviceMap.computeIfAbsent(
                plugin, p ->
                        new RequestContextService(plugin)
        );
    }

    @Override
    public void cancel() {
        // The cancelled services stay in their fields and in the map, so later getters return
        // these same instances.
        if (service != null) service.cancel();
        if (serviceMap != null)
            serviceMap.forEach(
                    (pl, requestService) ->
                            requestService.cancel()
            );
    }
}
