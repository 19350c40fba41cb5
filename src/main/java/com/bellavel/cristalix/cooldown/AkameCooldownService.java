/*
 * Hands out cooldown services, each built on first request: one common service bound to the plugin
 * given here and one per requesting plugin. Cancel stops each service made so far.
 */
package com.bellavel.cristalix.cooldown;

import com.bellavel.cristalix.api.Cancelable;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

public class AkameCooldownService implements Cancelable {
    private final Plugin plugin;
    private CooldownService service;
    private Map<Plugin, CooldownService> serviceMap;

    public AkameCooldownService(@NotNull Plugin plugin) {
        this.plugin = plugin;
    }

    public @NotNull CooldownService getCommonService() {
        if (service == null) {
            service = new CooldownService(plugin);
        }

        return service;
    }

    public @NotNull CooldownService getService(@NotNull Plugin plugin) {
        if (serviceMap == null) {
            serviceMap = new HashMap<>();
        }

        // Keyed by plugin. Asking with the owning plugin still gives a service separate from the
        // common one, with its own map and task.
        return serviceMap.computeIfAbsent(plugin, CooldownService::new);
    }

    @Override
    public void cancel() {
        if (service != null) {
            service.cancel();
        }

        if (serviceMap != null) {
            serviceMap.forEach((pl, serv) -> serv.cancel());
        }
    }
}
