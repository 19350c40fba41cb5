/*
 * Bukkit sidebar bound to at most one player at a time, stored in the player field; showing it
 * while a player is set, or hiding it when none is, throws.
 */
package com.bellavel.cristalix.sidebar;

import com.bellavel.cristalix.sidebar.exception.AkameCristalixSidebarException;
import com.bellavel.cristalix.util.Lists;
import com.bellavel.cristalix.util.key.UniqueKey;

import java.util.List;

import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public abstract class IndividualBukkitSidebar extends BukkitSidebar implements SidebarIndividual {

    protected Player player;

    protected IndividualBukkitSidebar(@NotNull UniqueKey key, @NotNull SidebarService service) {
        super(key, service);
    }

    protected IndividualBukkitSidebar(@NotNull SidebarService service) {
        super(service);
    }

    protected IndividualBukkitSidebar() {
        super();
    }

    @Override
    @NotNull
    public List<Player> getShowingPlayers() {
        // Builds a new list with zero or one element from the current player.
        return player == null ? Lists.of() : Lists.of(player);
    }

    @Override
    @NotNull
    public Player getPlayer() {
        return player;
    }

    @Override
    public void showFor(@NotNull Player player) {
        if (this.player != null)
            throw new AkameCristalixSidebarException("This sidebar has already showed to player!");
        // Assigned before super.showFor, so the field already holds the player while the first
        // generation runs.
        this.player = player;
        super.showFor(player);
    }

    @Override
    public void hideFor(@NotNull Player player) {
        if (this.player == null)
            throw new AkameCristalixSidebarException("This sidebar has not showed to player!");
        super.hideFor(player);
        this.player = null;
    }

    @Override
    public void hide() {
        if (!generated)
            throw new AkameCristalixSidebarException("This sidebar is not generated!");
        // Hides from the stored player, and hideFor throws if no player is set.
        hideFor(player);
    }
}
