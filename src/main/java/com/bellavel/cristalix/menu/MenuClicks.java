/*
 * Static factory for ready-made click handlers: a no-op, one that cancels the click, and two that
 * cancel the click and then tell the player, either through a Message or as plain text.
 */
package com.bellavel.cristalix.menu;

import com.bellavel.cristalix.menu.icon.MenuIconClickable;
import com.bellavel.cristalix.message.Message;

import org.jetbrains.annotations.NotNull;

public final class MenuClicks {

    /**
     * Throws, so even reflective instantiation of this static holder fails.
     */
    private MenuClicks() {
        throw new UnsupportedOperationException();
    }

    @NotNull
    public static MenuIconClickable empty() {
        return click -> {};
    }

    @NotNull
    public static MenuIconClickable cancel() {
        return click -> click.setCancelled(true);
    }

    @NotNull
    public static MenuIconClickable cancelWithMessage(@NotNull Message message) {
        return cancel().andThen(click -> message.send(click.getPlayer()));
    }

    @NotNull
    public static MenuIconClickable cancelWithMessage(@NotNull String message) {
        return cancel().andThen(click -> click.getPlayer().sendMessage(message));
    }
}
