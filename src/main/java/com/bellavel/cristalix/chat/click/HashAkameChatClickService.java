package com.bellavel.cristalix.chat.click;

import com.bellavel.cristalix.AkameCristalixPlugin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

/**
 * Builds click session services lazily. The shared service is owned by the API plugin, and each
 * other plugin gets its own service kept in a map. Because each HashChatClickSessionService
 * registers a listener when constructed, every service is created at most once to avoid duplicate
 * listeners. cancel clears sessions in all services created so far.
 */
public class HashAkameChatClickService implements AkameChatClickService {

    private final Plugin plugin;
    private ChatClickSessionService sessionService;
    private Map<Plugin, ChatClickSessionService> sessionServiceMap;

    public HashAkameChatClickService(@NotNull final AkameCristalixPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    @NotNull
    public ChatClickSessionService getCommonService() {
        if (sessionService == null)
            sessionService = new HashChatClickSessionService(plugin);
        return sessionService;
    }

    @Override
    @NotNull
    public ChatClickSessionService getService(@NotNull final Plugin plugin) {
        if (sessionServiceMap == null) sessionServiceMap = new HashMap<>();
        // computeIfAbsent returns the stored service for a plugin it has already seen. The
        // constructor, and with it the listener registration, therefore runs once per plugin.
        return sessionServiceMap.computeIfAbsent(plugin, HashChatClickSessionService::new);
    }

    @Override
    public void cancel() {
        if (sessionService != null) sessionService.cancel();
        // Only clears sessions. The service objects stay in the map and are reused by later
        // getService calls.
        if (sessionServiceMap != null) sessionServiceMap.forEach((key, service) -> service.cancel());
    }

}
