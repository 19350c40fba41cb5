package com.bellavel.cristalix.sidebar.updater;

public interface PerSecondSidebarUpdater extends SidebarUpdater {

    @Override
    default long getPeriod() {
        // Period of 20 ticks, so the whole sidebar refreshes once a second at normal speed.
        return 20;
    }

}
