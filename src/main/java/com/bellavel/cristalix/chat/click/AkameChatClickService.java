/*
 * Hands out chat-click session services: one shared service, plus one per requesting plugin, and
 * all of them can be cancelled together.
 */
package com.bellavel.cristalix.chat.click;

import com.bellavel.cristalix.api.Cancelable;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

public interface AkameChatClickService extends Cancelable {

    @NotNull
    ChatClickSessionService getCommonService();

    @NotNull
    ChatClickSessionService getService(@NotNull Plugin plugin);

}
