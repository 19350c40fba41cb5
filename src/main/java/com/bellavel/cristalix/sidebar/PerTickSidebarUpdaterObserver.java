/*
 * Observer whose strategies call the updater directly each time they run. One strategy updates the
 * whole sidebar and the other updates a single line. The observer's scheduling lives in its parent
 * class.
 */
package com.bellavel.cristalix.sidebar;

import com.bellavel.cristalix.sidebar.updater.SidebarLineUpdater;
import com.bellavel.cristalix.sidebar.updater.SidebarUpdater;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class PerTickSidebarUpdaterObserver extends AbstractSidebarUpdaterObserver {

    PerTickSidebarUpdaterObserver(@NotNull SidebarUpdater updater, @NotNull Sidebar sidebar, @Nullable SidebarLine line) {
        super(updater, sidebar, line);
    }

    PerTickSidebarUpdaterObserver(@NotNull SidebarUpdater updater, @NotNull Sidebar sidebar) {
        super(updater, sidebar);
    }

    @Override
    @NotNull
    UpdateStrategy getSidebarUpdateStrategy() {
        return () -> updater.doUpdate(sidebar);
    }

    @Override
    @NotNull
    UpdateStrategy getLineUpdateStrategy() {
        return () -> {
            // Assumes this observer was created for a line with a SidebarLineUpdater. Any other
            // updater type fails here with ClassCastException.
            final SidebarLineUpdater lineUpdater = (SidebarLineUpdater) updater;
            lineUpdater.doUpdate(sidebar, line);
        };
    }
}
