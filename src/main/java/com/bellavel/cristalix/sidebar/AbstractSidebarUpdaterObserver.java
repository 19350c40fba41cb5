/*
 * Base for observers that decide when a SidebarUpdater runs for a sidebar or for one of its lines.
 * The strategy is picked once, at construction, from the updater's runtime type, and doUpdating
 * forwards every tick to it.
 */
package com.bellavel.cristalix.sidebar;

import com.bellavel.cristalix.sidebar.updater.SidebarLineUpdater;
import com.bellavel.cristalix.sidebar.updater.SidebarUpdater;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

abstract class AbstractSidebarUpdaterObserver implements SidebarUpdaterObserver {

    final SidebarUpdater updater;
    final Sidebar sidebar;
    /**
     * Left null by the two-argument constructor.
     */
    SidebarLine line;

    UpdateStrategy strategy;

    AbstractSidebarUpdaterObserver(@NotNull SidebarUpdater updater,
                                   @NotNull Sidebar sidebar,
                                   @Nullable SidebarLine line) {
        this.updater = updater;
        this.sidebar = sidebar;
        this.line = line;
        choseStrategy();
    }

    AbstractSidebarUpdaterObserver(@NotNull SidebarUpdater updater,
                                   @NotNull Sidebar sidebar) {
        this.updater = updater;
        this.sidebar = sidebar;
        choseStrategy();
    }

    /**
     * Runs inside the constructors, before any subclass field initialisers, so subclass strategies
     * must read their own fields only when executed, not while being created.
     */
    private void choseStrategy() {
        if (updater instanceof SidebarLineUpdater) {
            strategy = getLineUpdateStrategy();
        } else {
            strategy = getSidebarUpdateStrategy();
        }
    }

    @NotNull
    abstract UpdateStrategy getSidebarUpdateStrategy();

    @NotNull
    abstract UpdateStrategy getLineUpdateStrategy();

    @Override
    @NotNull
    public SidebarUpdater getUpdater() {
        return updater;
    }

    @Override
    @NotNull
    public Sidebar getSidebar() {
        return sidebar;
    }

    @Override
    @Nullable
    public SidebarLine getLine() {
        return line;
    }

    @Override
    public void doUpdating() {
        strategy.doUpdating();
    }

    interface UpdateStrategy {

        void doUpdating();
    }
}
