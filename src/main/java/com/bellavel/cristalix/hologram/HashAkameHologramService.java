package com.bellavel.cristalix.hologram;

import com.bellavel.cristalix.AkameCristalixPlugin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

/**
 * One shared service plus one HologramService per plugin, each created on first request.
 */
public class HashAkameHologramService implements AkameHologramService {

    private final Plugin plugin;

    private HologramService service;
    private Map<Plugin, HologramService> serviceMap;

    public HashAkameHologramService(@NotNull AkameCristalixPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    @NotNull
    public HologramService getCommonService() {
        if (service == null)
            service = new HologramService(plugin);
        return service;
    }

    @Override
    @NotNull
    public HologramService getService(@NotNull Plugin plugin) {
        if (serviceMap == null)
            serviceMap = new HashMap<>();
        return serviceMap.computeIfAbsent(plugin, HologramService::new);
    }

    @Override
    public void cancel() {
        if (service != null) service.cancel();
        if (serviceMap != null) serviceMap.forEach((pl, service) -> service.cancel());
    }
}
