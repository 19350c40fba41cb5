/*
 * Observer that runs its updater once every period ticks by counting down on each doUpdating call.
 */
package com.bellavel.cristalix.sidebar;

import com.bellavel.cristalix.sidebar.updater.SidebarLineUpdater;
import com.bellavel.cristalix.sidebar.updater.SidebarUpdater;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class CountingSidebarUpdaterObserver extends AbstractSidebarUpdaterObserver {

    /**
     * Starts at the updater's period and is reset to it after each run.
     */
    private long ticksLeft;

    CountingSidebarUpdaterObserver(@NotNull SidebarUpdater updater,
                                   @NotNull Sidebar sidebar, @Nullable SidebarLine line) {
        super(updater, sidebar, line);
        this.ticksLeft = updater.getPeriod();
    }

    CountingSidebarUpdaterObserver(@NotNull SidebarUpdater updater,
                                   @NotNull Sidebar sidebar) {
        super(updater, sidebar);
        this.ticksLeft = updater.getPeriod();
    }

    @NotNull
    @Override UpdateStrategy getSidebarUpdateStrategy() {
        return () -> {
            // With period 3 the counter goes from 3 to 2, then 2 to 1, then 1 to 0 and fires, so
            // the update runs on every third tick; a period of zero or below fires on every call.
            if ((ticksLeft -= 1) <= 0) {
                //Reset the countdown and do updating
                ticksLeft = updater.getPeriod();
                updater.doUpdate(sidebar);
            }
        };
    }

    @NotNull
    @Override UpdateStrategy getLineUpdateStrategy() {
        return () -> {
            // The cast holds because choseStrategy picks this strategy only for SidebarLineUpdater
            // instances.
            SidebarLineUpdater lineUpdater = ((SidebarLineUpdater) updater);
            if ((ticksLeft -= 1) <= 0) {
                //Reset the countdown and do updating
                ticksLeft = lineUpdater.getPeriod();
                lineUpdater.doUpdate(sidebar, line);
            }
        };
    }
}
