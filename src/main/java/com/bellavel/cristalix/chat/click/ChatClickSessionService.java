/*
 * Contract for a registry of chat-click sessions keyed by UUID. Sessions can be created from a
 * builder, from a given UUID or player, or with a fresh random UUID. They can be removed by UUID
 * or by player, and removal returns the removed session or null.
 */
package com.bellavel.cristalix.chat.click;

import com.bellavel.cristalix.api.Cancelable;

import java.util.UUID;
import java.util.function.Consumer;

import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ChatClickSessionService extends Cancelable {

    @NotNull
    ChatClickSession createSession(@NotNull ChatClickSession.Builder builder);

    @NotNull
    default ChatClickSession createSession(@NotNull final Player player, @NotNull final Consumer<Player> action) {
        return createSession(player.getUniqueId(), action);
    }

    @NotNull
    ChatClickSession createSession(@NotNull UUID uuid, @NotNull Consumer<Player> action);

    @NotNull
    ChatClickSession createSession(@NotNull Consumer<Player> action);

    @Nullable
    default ChatClickSession removeSession(@NotNull final Player player) {
        return removeSession(player.getUniqueId());
    }

    @Nullable
    ChatClickSession removeSession(@NotNull UUID uuid);

}
