/*
 * Line updater whose period defaults to SchedulerTicks.SECOND, so implementers need only write the
 * per-line doUpdate.
 */
package com.bellavel.cristalix.sidebar.updater;

import com.bellavel.cristalix.scheduler.SchedulerTicks;

public interface PerSecondSidebarLineUpdater extends SidebarLineUpdater {

    @Override
    default long getPeriod() {
        return SchedulerTicks.SECOND;
    }

}
