/*
 * Lazily builds HashSchedulerService instances: a common one for the plugin passed at construction
 * and one per plugin, cached in a map created on first use. cancel cancels each service built so
 * far, which cancels its registration and the schedulers registered there.
 */
package com.bellavel.cristalix.scheduler;

import com.bellavel.cristalix.AkameCristalixPlugin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

public class HashAkameSchedulerService implements AkameSchedulerService {

    private final Plugin plugin;

    private SchedulerService service;
    private Map<Plugin, SchedulerService> serviceMap;

    public HashAkameSchedulerService(
            @NotNull AkameCristalixPlugin plugin
    ) {
        this.plugin = plugin;
    }

    @NotNull
    @Override
    public SchedulerService getCommonService() {
        if (service == null) {
            service = new HashSchedulerService(plugin);
        }

        return service;
    }

    @NotNull
    @Override
    public SchedulerService getService(
            @NotNull Plugin plugin
    ) {
        if (serviceMap == null) {
            serviceMap = new HashMap<>();
        }

        // HashSchedulerService::new receives the map key, so each plugin gets a service bound to
        // itself, and a repeated plugin gets the cached one.
        return serviceMap.computeIfAbsent(
                plugin,
                HashSchedulerService::new
        );
    }

    @Override
    public void cancel() {
        if (service != null) service.cancel();
        if (serviceMap != null)
            serviceMap.forEach(
                    (key, service) ->
                            service.cancel()
            );
    }
}
