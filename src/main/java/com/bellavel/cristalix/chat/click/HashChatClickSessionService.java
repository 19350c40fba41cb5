/*
 * Stores sessions in a HashMap keyed by UUID. At construction it registers a command-preprocess
 * listener at HIGHEST priority under the given plugin, which also sees already-cancelled events.
 * For any "/cristalixapi chatclick <uuid>" command, the listener cancels the command, parses the
 * UUID, finds the session and runs its action for the sender. Sessions stay until they are
 * removed, replaced under the same UUID, or cleared by cancel.
 */
package com.bellavel.cristalix.chat.click;

import com.bellavel.cristalix.event.handle.AkameQuickListener;
import com.bellavel.cristalix.event.handle.QuickEvent;
import com.bellavel.cristalix.util.player.PlayerFilters;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import org.bukkit.entity.Player;
import org.bukkit.event.EventPriority;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HashChatClickSessionService implements ChatClickSessionService {

    private final Map<UUID, ChatClickSession> sessionMap;

    HashChatClickSessionService(@NotNull final Plugin plugin) {
        sessionMap = new HashMap<>();
        // Each instance registers its own listener. When several services exist, all of them see
        // the same command, and only the one holding that UUID runs an action.
        AkameQuickListener.newListener()
                .event(QuickEvent
                        .newBuilder(PlayerCommandPreprocessEvent.class)
                        .priority(EventPriority.HIGHEST)
                        .ignoreCancelled(false)
                        .filter(event -> event.getMessage().startsWith("/cristalixapi chatclick "))
                        .action(event -> {
                            // Cancels the command before parsing, so even a malformed or unknown
                            // click command never reaches normal command handling.
                            event.setCancelled(true);
                            final String[] parts = event.getMessage().split(" ");
                            // For "/cristalixapi chatclick " the split drops the trailing empty
                            // string and gives two parts, so it returns without doing anything.
                            if (parts.length < 3) return;
                            final String uuidString = parts[2];
                            UUID uuid;
                            try {
                                uuid = UUID.fromString(uuidString);
                            } catch (final IllegalArgumentException exception) {
                                // Unparseable text is replaced by a fresh random UUID, which in
                                // practice matches no stored session, so the lookup below returns
                                // null.
                                uuid = UUID.randomUUID();
                                exception.printStackTrace();
                            }
                            // A session keyed by an online player's UUID runs only for that player.
                            // Sessions stay after use, so the same link can run again.
                            final ChatClickSession session = sessionMap.get(uuid);
                            if (session == null) return;
                            // A UUID that belongs to no online player, such as a random session
                            // key, passes this check and runs for whoever clicks.
                            if (PlayerFilters.getPlayer(uuid).isPresent()
                                    && !uuid.equals(event.getPlayer().getUniqueId())) return;
                            session.getAction().accept(event.getPlayer());
                        })
                )
                .register(plugin);
    }

    @Override
    @NotNull
    public ChatClickSession createSession(@NotNull final ChatClickSession.Builder builder) {
        final ChatClickSession session = builder.create();
        sessionMap.put(session.getUniqueId(), session);
        return session;
    }

    @Override
    @NotNull
    public ChatClickSession createSession(@NotNull final UUID uuid, @NotNull final Consumer<Player> action) {
        // Removes any old session under the same UUID first, so the new action replaces the
        // earlier one.
        if (sessionMap.containsKey(uuid)) removeSession(uuid);
        return createSession(ChatClickSession.newBuilder().uuid(uuid).action(action));
    }

    @Override
    @NotNull
    public ChatClickSession createSession(@NotNull final Consumer<Player> action) {
        UUID uuid = UUID.randomUUID();
        while (sessionMap.containsKey(uuid)) uuid = UUID.randomUUID();
        return createSession(ChatClickSession.newBuilder().uuid(uuid).action(action));
    }

    @Override
    @Nullable
    public ChatClickSession removeSession(@NotNull final UUID uuid) {
        return sessionMap.remove(uuid);
    }

    @Override
    public void cancel() {
        // Drops all sessions, but the listener stays registered. Later click commands are still
        // cancelled and then find no session.
        sessionMap.clear();
    }

}
