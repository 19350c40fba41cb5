/*
 * Merges ordinary quits and kicks into one event through which listeners can rewrite the leave
 * message and, for kicks, the kick reason. register hooks PlayerQuitEvent and PlayerKickEvent.
 * Each handler builds this event from the real one, fires it through the plugin manager and writes
 * the edited strings back. Because Bukkit also fires a quit after a kick, listeners may see this
 * event twice for one departure.
 */
package com.bellavel.cristalix.event;

import com.bellavel.cristalix.event.handle.AkameQuickListener;
import com.bellavel.cristalix.util.StringUtils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Выход с сервера.
 */
public class PlayerQuitServerEvent extends Event {

    /**
     * Shared by every instance, because Bukkit expects the static getHandlerList and getHandlers
     * to return the same list.
     */
    private static final HandlerList handlerList = new HandlerList();

    private final Player player;

    private String message;
    private String kickReason;

    private PlayerQuitServerEvent(@NotNull Player player, @Nullable String message, @Nullable String kickReason) {
        this.player = player;
        // Both values go through StringUtils.notNull, since Bukkit's quit message can be null.
        this.message = StringUtils.notNull(message);
        this.kickReason = StringUtils.notNull(kickReason);
    }

    static void register(@NotNull Plugin plugin) {
        AkameQuickListener.newListener()
                .event(PlayerQuitEvent.class, (playerQuitReqularEvent) -> {
                    // Plain quits have no kick reason, so an empty string is passed in its place.
                    final PlayerQuitServerEvent fakeEvent = new PlayerQuitServerEvent(
                            playerQuitReqularEvent.getPlayer(),
                            playerQuitReqularEvent.getQuitMessage(),
                            ""
                    );

                    Bukkit.getPluginManager().callEvent(fakeEvent);
                    // Only the chat message is copied back for quits; a kick reason set by a
                    // listener has no effect on this path.
                    playerQuitReqularEvent.setQuitMessage(fakeEvent.getChatMessage());
                })
                .event(PlayerKickEvent.class, (playerQuitKickEvent) -> {
                    final PlayerQuitServerEvent fakeEvent = new PlayerQuitServerEvent(
                            playerQuitKickEvent.getPlayer(),
                            playerQuitKickEvent.getLeaveMessage(),
                            playerQuitKickEvent.getReason()
                    );

                    Bukkit.getPluginManager().callEvent(fakeEvent);
                    playerQuitKickEvent.setLeaveMessage(fakeEvent.getChatMessage());
                    // Both the message and the reason are written back for kicks, so listeners can
                    // change the reason the kicked player is shown.
                    playerQuitKickEvent.setReason(fakeEvent.getKickReason());
                })
                .register(plugin);
    }

    /**
     * Получить статичный обработчик.
     *
     * @return {@link HandlerList}.
     */
    @NotNull
    public static HandlerList getHandlerList() {
        return handlerList;
    }

    /**
     * Получить игрока.
     *
     * @return {@link Player}.
     */
    @NotNull
    public Player getPlayer() {
        return player;
    }

    /**
     * Получить сообщение.
     *
     * @return Сообщений.
     */
    @NotNull
    public String getChatMessage() {
        return message;
    }

    /**
     * Установить сообщение.
     *
     * @param message Сообщений.
     */
    public void setChatMessage(@NotNull String message) {
        // Stored as given; only the constructor passes values through StringUtils.notNull.
        this.message = message;
    }

    /**
     * @return Причину кика.
     */
    @NotNull
    public String getKickReason() {
        return kickReason;
    }

    /**
     * Установить причину кика.
     *
     * @param kickReason Причины кика.
     */
    public void setKickReason(@NotNull String kickReason) {
        this.kickReason = kickReason;
    }

    @NotNull
    @Override
    public HandlerList getHandlers() {
        return handlerList;
    }

    @NotNull
    @Override
    public String toString() {
        return "PlayerQuitServerEvent{" +
                ", player=" + player +
                ", message='" + message + '\'' +
                ", kickReason='" + kickReason + '\'' +
                "} " + super.toString();
    }

}
