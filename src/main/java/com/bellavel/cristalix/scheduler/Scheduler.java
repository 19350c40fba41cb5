/*
 * Runnable base class that keeps the plugin it belongs to. Subclasses can then start repeating
 * tasks by giving only a period in ticks, either on the main thread or asynchronously.
 */
package com.bellavel.cristalix.scheduler;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;
import org.jetbrains.annotations.NotNull;

/**
 * Task bound to its own plugin.
 */
public abstract class Scheduler extends BukkitRunnable {

    protected final Plugin plugin;

    protected Scheduler(@NotNull Plugin plugin) {
        this.plugin = plugin;
    }

    /**
     * The period is also the delay.
     */
    @NotNull
    public BukkitTask runTaskTimer(long period) {
        // Passing the period twice makes the first run wait a full period: a period of 20 first
        // runs after 20 ticks and then every 20 ticks.
        return runTaskTimer(plugin, period, period);
    }

    @NotNull
    public BukkitTask runTaskTimerAsynchronously(long period) {
        return runTaskTimerAsynchronously(plugin, period, period);
    }
}
