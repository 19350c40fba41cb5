/*
 * Lazily builds one shared ticking service owned by the plugin passed to the constructor, and
 * caches one service per requesting plugin in a map. Nothing is created until it is first
 * requested, so cancelling before any request does nothing. Cancel stops every service created so
 * far.
 */
package com.bellavel.cristalix.util.ticking;

import com.bellavel.cristalix.AkameCristalixPlugin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

public class HashAkameTickingService implements AkameTickingService {
    
    private final Plugin plugin;
    private TickingService service;
    private Map<Plugin, TickingService> serviceMap;
    
    public HashAkameTickingService(@NotNull AkameCristalixPlugin plugin) {
        this.plugin = plugin;
    }
    
    @NotNull
    @Override
    public TickingService getCommonService() {
        if (service == null)
            service = new HashTickingService(plugin);
        return service;
    }
    
    @NotNull
    @Override
    public TickingService getService(@NotNull Plugin plugin) {
        if (serviceMap == null)
            serviceMap = new HashMap<>();
        // Repeated calls with the same plugin return the same cached service, and that plugin
        // becomes the owner of the service's scheduler.
        return serviceMap.computeIfAbsent(plugin, HashTickingService::new);
    }
    
    @Override
    public void cancel() {
        if (service != null)
            service.cancel();
        if (serviceMap != null)
            serviceMap.forEach((key, service) -> service.cancel());
    }
}
