/*
 * Per-player sidebar that at most one player sees at a time. It tracks that player in a single
 * field, which is set before the packet work in the parent class and cleared after it. Showing it
 * to a second player is refused, and so is hiding it while nobody sees it.
 */
package com.bellavel.cristalix.sidebar;

import com.bellavel.cristalix.sidebar.exception.AkameCristalixSidebarException;
import com.bellavel.cristalix.util.Lists;
import com.bellavel.cristalix.util.key.UniqueKey;

import java.util.List;

import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public abstract class IndividualPacketSidebar extends PacketSidebar implements SidebarIndividual {

    protected Player player;

    protected IndividualPacketSidebar(@NotNull UniqueKey key, @NotNull SidebarService service) {
        super(key, service);
    }

    protected IndividualPacketSidebar(@NotNull SidebarService service) {
        super(service);
    }

    protected IndividualPacketSidebar() {
    }

    @Override
    @NotNull
    public Player getPlayer() {
        return player;
    }

    @Override
    public void showAll() {
        // Showing to everyone is refused outright because only one viewer is allowed.
        throw new UnsupportedOperationException();
    }

    @Override
    public @NotNull
    List<Player> getShowingPlayers() {
        // Builds a new list on every call, so callers that change it never touch this sidebar's
        // state.
        return player == null ? Lists.of() : Lists.of(player);
    }

    @Override
    public void showFor(@NotNull Player player) {
        if (this.player != null) throw new AkameCristalixSidebarException("This sidebar has already showed to player!");
        // Set before the parent sends packets, so any broadcast during showing already reaches
        // this player.
        this.player = player;
        super.showFor(player);
    }

    @Override
    public void hideFor(@NotNull Player player) {
        if (this.player == null) throw new AkameCristalixSidebarException("This sidebar has not showed to player!");
        super.hideFor(player);
        // Cleared only after the parent succeeds, so a thrown exception leaves the player
        // recorded.
        this.player = null;
    }

    @Override
    public void hide() {
        if (!generated) throw new AkameCristalixSidebarException("This sidebar is not generated!");

        // Throws through hideFor when the sidebar is generated but nobody sees it.
        hideFor(player);
    }
}
