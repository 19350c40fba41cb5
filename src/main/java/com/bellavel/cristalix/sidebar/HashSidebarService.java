/*
 * Pairs a per-plugin sidebar registration with an updater service that ticks the sidebars in it.
 */
package com.bellavel.cristalix.sidebar;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

class HashSidebarService implements SidebarService {

    private final SidebarUpdaterService updaterService;
    private final SidebarRegistration registration;

    HashSidebarService(@NotNull Plugin plugin) {
        // Built first because the updater service needs the registration to iterate over.
        this.registration = new HashSidebarRegistration(plugin);
        this.updaterService = new HashSidebarUpdaterService(plugin, this.registration);
    }

    @Override
    @NotNull
    public SidebarUpdaterService getUpdaterService() {
        return updaterService;
    }

    @Override
    @NotNull
    public SidebarRegistration getRegistration() {
        return registration;
    }

    @Override
    public void cancel() {
        // Registered sidebars are hidden before the ticking scheduler stops.
        registration.cancel();
        updaterService.cancel();
    }
}
