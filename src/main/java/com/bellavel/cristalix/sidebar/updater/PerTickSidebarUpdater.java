/*
 * Sidebar updater whose period defaults to 1, so it runs on every tick.
 */
package com.bellavel.cristalix.sidebar.updater;

public interface PerTickSidebarUpdater extends SidebarUpdater {

    @Override
    default long getPeriod() {
        return 1;
    }

}
