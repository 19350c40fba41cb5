/*
 * Creates update observers and drives them: a scheduler started in the constructor calls
 * updateWithObservers on every sidebar in the registration, and each sidebar passes that on to its
 * own observers.
 */
package com.bellavel.cristalix.sidebar;

import com.bellavel.cristalix.scheduler.Scheduler;
import com.bellavel.cristalix.sidebar.updater.SidebarUpdater;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

class HashSidebarUpdaterService implements SidebarUpdaterService {

    private final Plugin plugin;
    private final SidebarRegistration registration;
    private final TickingScheduler scheduler;

    HashSidebarUpdaterService(@NotNull Plugin plugin, @NotNull SidebarRegistration registration) {
        this.plugin = plugin;
        this.registration = registration;
        this.scheduler = new TickingScheduler();
    }

    private class TickingScheduler extends Scheduler {

        TickingScheduler() {
            super(HashSidebarUpdaterService.this.plugin);
            // Started here with runTaskTimerAsynchronously(1), so the ticking begins as soon as
            // the service exists, and observer periods count these runs.
            runTaskTimerAsynchronously(1);
        }

        @Override
        public void run() {
            registration.forEach(Sidebar::updateWithObservers);
        }
    }

    @Override
    @NotNull
    public SidebarUpdaterObserver createObserver(@NotNull SidebarUpdater updater,
                                                 @NotNull Sidebar sidebar,
                                                 @NotNull SidebarLine line) {
        // A period of exactly 1 gets the per-tick observer, while any other period, including zero
        // or a negative one, gets the counting observer.
        return (updater.getPeriod() == 1 ?
                new PerTickSidebarUpdaterObserver(updater, sidebar, line)
                : new CountingSidebarUpdaterObserver(updater, sidebar, line));
    }

    @Override
    @NotNull
    public SidebarUpdaterObserver createObserver(@NotNull SidebarUpdater updater, @NotNull Sidebar sidebar) {
        return (updater.getPeriod() == 1 ?
                new PerTickSidebarUpdaterObserver(updater, sidebar)
                : new CountingSidebarUpdaterObserver(updater, sidebar));
    }

    @Override
    public void cancel() {
        // Stops the ticking task; observers stay attached to their sidebars but are no longer
        // driven.
        scheduler.cancel();
    }
}
