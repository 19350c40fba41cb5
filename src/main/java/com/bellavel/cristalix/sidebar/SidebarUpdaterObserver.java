/*
 * Links an updater to a sidebar, and optionally to one line. doUpdating runs the update under the
 * observer's own policy.
 */
package com.bellavel.cristalix.sidebar;

import com.bellavel.cristalix.sidebar.updater.SidebarUpdater;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SidebarUpdaterObserver {

    @NotNull
    SidebarUpdater getUpdater();

    @NotNull
    Sidebar getSidebar();

    @Nullable
    SidebarLine getLine();

    void doUpdating();
}
