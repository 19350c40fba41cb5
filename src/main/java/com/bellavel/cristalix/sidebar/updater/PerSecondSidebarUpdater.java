/*
 * Sidebar updater whose period defaults to SchedulerTicks.SECOND, so implementers need only write
 * doUpdate.
 */
package com.bellavel.cristalix.sidebar.updater;

import com.bellavel.cristalix.scheduler.SchedulerTicks;

public interface PerSecondSidebarUpdater extends SidebarUpdater {

    @Override
    default long getPeriod() {
        return SchedulerTicks.SECOND;
    }

}
