/*
 * Keeps the list of players a PacketSidebar is shown to, rejecting a second showFor for a listed
 * player and a hideFor for an unlisted one.
 */
package com.bellavel.cristalix.sidebar;

import com.bellavel.cristalix.sidebar.exception.AkameCristalixSidebarException;
import com.bellavel.cristalix.util.key.UniqueKey;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public abstract class CommonPacketSidebar extends PacketSidebar implements SidebarCommon {

    /**
     * getShowingPlayers returns this list itself, and contains checks scan it linearly.
     */
    protected final List<Player> players = new ArrayList<>();

    protected CommonPacketSidebar(@NotNull UniqueKey key, @NotNull SidebarService service) {
        super(key, service);
    }

    protected CommonPacketSidebar(@NotNull SidebarService service) {
        super(service);
    }

    protected CommonPacketSidebar() {
        super();
    }

    @Override
    @NotNull
    public List<Player> getShowingPlayers() {
        return players;
    }

    @Override
    public void showFor(@NotNull Player player) {
        if (players.contains(player))
            throw new AkameCristalixSidebarException("This sidebar has already showed to player!");
        // The player is added only after the parent call returns, so if it throws the list keeps
        // its earlier state.
        super.showFor(player);
        players.add(player);
    }

    @Override
    public void hideFor(@NotNull Player player) {
        if (!players.contains(player))
            throw new AkameCristalixSidebarException("This sidebar has not showed to player!");
        // The player is removed only after the parent hide succeeds.
        super.hideFor(player);
        players.remove(player);
    }
}
