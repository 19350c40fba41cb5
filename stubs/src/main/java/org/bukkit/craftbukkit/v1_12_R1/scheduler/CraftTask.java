// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.craftbukkit.v1_12_R1.scheduler;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitTask;

/** A scheduled task: runs at tick nextRun, then every period ticks when period > 0. */
public class CraftTask implements BukkitTask, Runnable {
    private final CraftScheduler scheduler;
    private final int id;
    final Plugin plugin;
    private final Runnable task;
    final boolean sync;
    final long period;
    volatile long nextRun;
    volatile boolean cancelled;

    CraftTask(CraftScheduler scheduler, int id, Plugin plugin, Runnable task, boolean sync, long nextRun, long period) {
        this.scheduler = scheduler;
        this.id = id;
        this.plugin = plugin;
        this.task = task;
        this.sync = sync;
        this.nextRun = nextRun;
        this.period = period;
    }

    @Override
    public void run() {
        task.run();
    }

    @Override
    public int getTaskId() {
        return id;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void cancel() {
        scheduler.cancelTask(id);
    }

    @Override
    public String toString() {
        return "CraftTask{id=" + id + ", plugin=" + plugin.getName() + ", sync=" + sync + ", period=" + period + "}";
    }
}
