/*
 * Hands out chat input services, a common one and one for a given plugin, and is itself
 * cancelable.
 */
package com.bellavel.cristalix.chat.input;

import com.bellavel.cristalix.api.Cancelable;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

public interface AkameChatInputService extends Cancelable {

    @NotNull
    ChatInputService getCommonService();

    @NotNull
    ChatInputService getService(@NotNull Plugin plugin);
}
