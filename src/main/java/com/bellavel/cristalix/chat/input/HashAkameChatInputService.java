/*
 * Lazily creates and caches chat input services: one common service bound to the owning plugin and
 * one for each requesting plugin, each created on first request and reused afterwards. Because
 * each service registers its chat and quit listeners when constructed, no listener exists until a
 * service is first asked for, and cancel() reaches only the services created so far.
 */
package com.bellavel.cristalix.chat.input;

import com.bellavel.cristalix.AkameCristalixPlugin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

public class HashAkameChatInputService implements AkameChatInputService {

    private final Plugin plugin;

    private HashChatInputService service;
    private Map<Plugin, HashChatInputService> serviceMap;

    public HashAkameChatInputService(@NotNull AkameCristalixPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public @NotNull HashChatInputService getCommonService() {
        if (service == null) {
            service = new HashChatInputService(plugin);
        }
        return service;
    }

    @Override
    public @NotNull HashChatInputService getService(@NotNull Plugin plugin) {
        if (serviceMap == null) {
            serviceMap = new HashMap<>();
        }
        return serviceMap.computeIfAbsent(plugin, HashChatInputService::new);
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
