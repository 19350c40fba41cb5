/*
 * Common state and lifecycle of a sidebar: objective and display names, lines, a sidebar-wide
 * updater observer, and a generation flag. Subclasses fill the names and lines on generation and
 * send them to players. The keyed and service constructors register the instance with the service
 * as construction begins. The no-argument constructor leaves the sidebar with no service.
 */
package com.bellavel.cristalix.sidebar;

import com.bellavel.cristalix.util.key.UniqueKey;
import com.bellavel.cristalix.util.player.PlayerFilters;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public abstract class Sidebar {

    protected String objectiveName;
    protected String displayName;
    protected SidebarLines lines;
    protected SidebarUpdaterObserver updaterObserver;

    /**
     * Guards every operation that reads lines or names, which stay null until generation.
     */
    protected boolean generated = false;
    protected final SidebarService sidebarService;

    protected Sidebar(@NotNull UniqueKey key, @NotNull SidebarService service) {
        sidebarService = service;
        // Registers before the subclass constructor finishes, so the registry briefly holds a
        // partly built object.
        sidebarService.getRegistration().put(key, this);
    }

    protected Sidebar(@NotNull SidebarService service) {
        sidebarService = service;
        // A new anonymous key each time makes the entry reachable only by the sidebar instance,
        // not by any key the caller holds.
        sidebarService.getRegistration().put(new UniqueKey() {
        }, this);
    }

    protected Sidebar() {
        // Without a service nothing is registered, and no updater observers are created on
        // generation.
        sidebarService = null;
    }

    protected void getShowAction(@NotNull Player player) {
    }

    protected void getHideAction(@NotNull Player player) {
    }

    protected abstract void generate(@NotNull SidebarGeneration generation);

    @NotNull
    public String getObjectiveName() {
        return objectiveName;
    }

    @NotNull
    public String getDisplayName() {
        return displayName;
    }

    public abstract void setDisplayName(@NotNull String displayName);

    @NotNull
    public SidebarLines getLines() {
        return lines;
    }

    public boolean isGenerated() {
        return generated;
    }

    @NotNull
    public abstract List<Player> getShowingPlayers();

    public boolean isShowing(@NotNull Player player) {
        return getShowingPlayers().contains(player);
    }

    public abstract void showFor(@NotNull Player player);

    public void showAll() {
        // Shows the sidebar to each player that PlayerFilters.otherThan yields for the current
        // viewer list.
        PlayerFilters.otherThan(getShowingPlayers()).forEach(this::showFor);
    }

    public abstract void update();

    abstract void updateWithObservers();

    public abstract void hideFor(@NotNull Player player);

    public void hideAll() {
        // Copied first so that hideFor can change the underlying viewer list while the loop runs.
        new ArrayList<>(getShowingPlayers()).forEach(this::hideFor);
    }
}
