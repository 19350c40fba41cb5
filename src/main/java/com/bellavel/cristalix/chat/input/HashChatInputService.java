/*
 * Keeps at most one input session per player UUID in a concurrent map and drives it from chat and
 * quit events. The constructor registers the listeners: a chat message is checked against the
 * player's session, which runs its action when accepted and then ends, while a quit ends the
 * session unless it is kept across reconnects. Timed sessions are counted down by a
 * RegularTimedChatInputTask started when the first timed session is added. cancel() drops all
 * sessions and stops that task.
 */
package com.bellavel.cristalix.chat.input;

import com.bellavel.cristalix.event.PlayerQuitServerEvent;
import com.bellavel.cristalix.event.handle.AkameQuickListener;
import com.bellavel.cristalix.event.handle.QuickEvent;
import com.bellavel.cristalix.util.AkameOptional;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.EventPriority;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

class HashChatInputService implements ChatInputService {

    private final Plugin plugin;

    private Map<UUID, ChatInputSession> sessionMap;
    private RegularTimedChatInputTask regularTimedTask;

    HashChatInputService(@NotNull Plugin plugin) {
        this.plugin = plugin;

        AkameQuickListener.newListener()
                .event(QuickEvent.newBuilder(AsyncPlayerChatEvent.class)
                        .priority(EventPriority.LOWEST)
                        .action(event -> {
                            // LOWEST priority makes this run before the other handlers of the chat
                            // event, so they already see the cancelled state set here.
                            Player player = event.getPlayer();
                            getSession(player).ifPresent(session -> {
                                String message = event.getMessage();

                                event.setCancelled(session.isCancelEvent());
                                // A rejected message leaves the session in place for the player's
                                // next message.
                                if (!session.isMessagePredicated(player, message)) {
                                    return;
                                }

                                session.getMessageAction().accept(player, message);
                                // Removes only if the map still holds this same session, so a new
                                // session created inside the action survives; this path does not
                                // run removeAction.
                                getSessionMap().remove(player.getUniqueId(), session);
                            });
                        })
                )
                .event(PlayerQuitServerEvent.class, event -> {
                    Player player = event.getPlayer();
                    getSession(player).ifPresent(session -> {
                        if (session.isSaveAfterReconnect()) {
                            return;
                        }
                        // Removed directly from the map, so removeAction does not run.
                        getSessionMap().remove(player.getUniqueId(), session);
                    });
                })
                .register(plugin);
    }

    /**
     * Created on first use; a ConcurrentHashMap because chat events arrive off the main thread
     * while the timer and the quit handler also change the map.
     */
    @NotNull
    Map<UUID, ChatInputSession> getSessionMap() {
        if (sessionMap == null) {
            sessionMap = new ConcurrentHashMap<>();
        }
        return sessionMap;
    }

    @Override
    public @NotNull ChatInputSession createSession(@NotNull ChatInputSession.Builder builder) {
        return createSession(builder.create());
    }

    private @NotNull ChatInputSession createSession(@NotNull ChatInputSession session) {
        // An existing session for the player is replaced through removeSession, so its
        // removeAction runs if the player resolves.
        ChatInputSession got = getSessionMap().get(session.getPlayerUniqueId());
        if (got != null) {
            removeSession(got);
        }

        // The countdown task starts only once a timed session arrives and is then shared by all
        // later timed sessions.
        if (session instanceof TimedChatInputSession && regularTimedTask == null) {
            regularTimedTask = new RegularTimedChatInputTask(plugin, this);
        }

        getSessionMap().put(session.getPlayerUniqueId(), session);
        return session;
    }

    @Override
    public @NotNull AkameOptional<ChatInputSession> getSession(@NotNull Player player) {
        return AkameOptional.ofNullable(getSessionMap().get(player.getUniqueId()));
    }

    @Override
    public @NotNull AkameOptional<TimedChatInputSession> getTimedSession(@NotNull Player player) {
        ChatInputSession session = getSessionMap().get(player.getUniqueId());
        // A plain session gives an empty result, the same as no session at all.
        return AkameOptional.ofNullable(session instanceof TimedChatInputSession ? (TimedChatInputSession) session : null);
    }

    @Override
    public void removeSession(@NotNull ChatInputSession session) {
        // Only this same session is removed, and its remove action runs only then.
        if (getSessionMap().remove(session.getPlayerUniqueId(), session)) {
            // If the player cannot be resolved, the session is still removed but no action runs.
            session.getPlayer().ifPresent(player -> session.getRemoveAction().accept(player));
        }
    }

    @Override
    public void cancel() {
        // Sessions are dropped without running any removeAction or expiry action.
        if (sessionMap != null) {
            sessionMap.clear();
        }
        if (regularTimedTask != null && !regularTimedTask.isCancelled()) {
            regularTimedTask.cancel();
        }
    }
}
