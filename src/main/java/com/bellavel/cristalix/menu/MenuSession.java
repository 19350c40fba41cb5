/*
 * Contract for an ownable menu instance: open it for a player, refresh, update, close, and report
 * whether it is closed.
 */
package com.bellavel.cristalix.menu;

import com.bellavel.cristalix.api.Ownable;

import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public interface MenuSession extends Ownable {

    boolean isClosed();

    void openFor(@NotNull Player player);

    void refresh();

    void updateFrom();

    void close();
}
