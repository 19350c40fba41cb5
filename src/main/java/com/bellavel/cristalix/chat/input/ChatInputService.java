/*
 * Creates chat input sessions from builders, looks up a player's session (any kind, or only a
 * timed one) and removes a given session; the service itself is cancelable.
 */
package com.bellavel.cristalix.chat.input;

import com.bellavel.cristalix.api.Cancelable;
import com.bellavel.cristalix.util.AkameOptional;

import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public interface ChatInputService extends Cancelable {

    @NotNull
    ChatInputSession createSession(@NotNull ChatInputSession.Builder builder);

    @NotNull
    AkameOptional<ChatInputSession> getSession(@NotNull Player player);

    @NotNull
    AkameOptional<TimedChatInputSession> getTimedSession(@NotNull Player player);

    void removeSession(@NotNull ChatInputSession session);
}
