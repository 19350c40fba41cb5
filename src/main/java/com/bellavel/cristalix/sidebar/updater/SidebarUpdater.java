/*
 * Contract for repeated sidebar refreshes: doUpdate does the work and getPeriod gives the interval
 * between runs, counted in ticks by the subinterfaces.
 */
package com.bellavel.cristalix.sidebar.updater;

import com.bellavel.cristalix.sidebar.Sidebar;

import org.jetbrains.annotations.NotNull;

public interface SidebarUpdater {

    void doUpdate(@NotNull Sidebar sidebar);

    long getPeriod();

}
