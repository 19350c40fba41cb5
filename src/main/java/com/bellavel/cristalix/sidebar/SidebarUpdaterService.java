/*
 * Creates observers that run updaters for a whole sidebar or one line. PacketSidebar calls it only
 * when its service is present.
 */
package com.bellavel.cristalix.sidebar;

import com.bellavel.cristalix.api.Cancelable;
import com.bellavel.cristalix.sidebar.updater.SidebarUpdater;

import org.jetbrains.annotations.NotNull;

public interface SidebarUpdaterService extends Cancelable {

    @NotNull
    SidebarUpdaterObserver createObserver(@NotNull SidebarUpdater updater, @NotNull Sidebar sidebar, @NotNull SidebarLine line);

    @NotNull
    SidebarUpdaterObserver createObserver(@NotNull SidebarUpdater updater, @NotNull Sidebar sidebar);
}
