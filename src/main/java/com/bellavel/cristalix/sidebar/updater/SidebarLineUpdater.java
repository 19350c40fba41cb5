/*
 * Updater form that receives the line being refreshed as well as its sidebar. The whole-sidebar
 * doUpdate is an empty default, so implementers write only the per-line version.
 */
package com.bellavel.cristalix.sidebar.updater;

import com.bellavel.cristalix.sidebar.Sidebar;
import com.bellavel.cristalix.sidebar.SidebarLine;

import org.jetbrains.annotations.NotNull;

public interface SidebarLineUpdater extends SidebarUpdater {

    void doUpdate(@NotNull Sidebar sidebar, @NotNull SidebarLine sidebarLine);

    @Override
    default void doUpdate(@NotNull Sidebar sidebar) {}

}
