/*
 * Gives one plugin a runner and a registration, both created on first request. The runner reaches
 * the registration through a method reference, so it shares this service's single registration and
 * creates it only when a task is first started.
 */
package com.bellavel.cristalix.scheduler;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

class HashSchedulerService implements SchedulerService {

    private final Plugin plugin;
    private SchedulerRunner runner;
    private SchedulerRegistration registration;

    HashSchedulerService(@NotNull Plugin plugin) {
        this.plugin = plugin;
    }

    @NotNull
    @Override
    public SchedulerRunner getRunner() {
        if (runner == null) {
            runner = new BukkitSchedulerRunner(
                    plugin, this::getRegistration
            );
        }

        return runner;
    }

    @NotNull
    @Override
    public SchedulerRegistration getRegistration() {
        if (registration == null) {
            registration = new HashSchedulerRegistration(plugin);
        }

        return registration;
    }

    @Override
    public void cancel() {
        // Cancelling reaches only schedulers stored in the registration; tasks started without a
        // key are not tracked here.
        if (registration != null) registration.cancel();
    }
}
