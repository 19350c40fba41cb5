/*
 * Mutable click context given to icon handlers: the clicking player, the menu session, and a
 * cancel flag. The event listener copies that flag back to the inventory event once the handler
 * returns.
 */
package com.bellavel.cristalix.menu;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.jetbrains.annotations.NotNull;

public class MenuIconClick implements Cancellable {
    private final Player player;
    private final MenuSession session;
    private boolean cancelled;

    MenuIconClick(@NotNull Player player, @NotNull MenuSession session, boolean cancelled) {
        this.player = player;
        this.session = session;
        this.cancelled = cancelled;
    }

    @NotNull
    public Player getPlayer() {
        return player;
    }

    @NotNull
    public <T extends MenuSession> T getSession() {
        // Unchecked cast to whatever session type the caller expects; a wrong guess fails where
        // the result is used.
        return (T) session;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
