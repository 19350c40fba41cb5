/*
 * Describes a nametag that member players wear and a separate set of viewers see; showFor and
 * hideFor change who sees it, while add and remove change who wears it.
 */
package com.bellavel.cristalix.nametag;

import com.bellavel.cristalix.util.player.PlayerFilters;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public interface Nametag {

    @NotNull
    List<Player> getShowingPlayers();

    default boolean isShowing(@NotNull final Player player) {
        return getShowingPlayers().contains(player);
    }

    @NotNull
    List<Player> getPlayers();

    boolean add(@NotNull final Player player);

    boolean remove(@NotNull final Player player);

    @NotNull
    NametagOptions getOptions();

    int getSortPriority();

    @NotNull
    String getPrefix();

    @NotNull
    String getSuffix();

    default void showAll() {
        // PacketNametag.showFor throws for a player already in the viewer list, so the players
        // passed on here must exclude current viewers.
        PlayerFilters.otherThan(getShowingPlayers()).forEach(this::showFor);
    }

    void showFor(@NotNull final Player player);

    void hideFor(@NotNull final Player player);

    default void hideAll() {
        // hideFor removes from the showing list, so iterate over a copy
        new ArrayList<>(getShowingPlayers()).forEach(this::hideFor);
    }

}
