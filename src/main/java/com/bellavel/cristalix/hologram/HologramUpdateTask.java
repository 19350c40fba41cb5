package com.bellavel.cristalix.hologram;

import com.bellavel.cristalix.scheduler.Scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

final class HologramUpdateTask extends Scheduler {

    private final HologramService service;

    HologramUpdateTask(@NotNull Plugin plugin,
                       @NotNull HologramService service) {
        super(plugin);
        this.service = service;

        // Scheduled from the constructor and run off the main thread.
        runTaskTimerAsynchronously(20L);
    }

    @Override
    public void run() {
        // Each run counts down every line's updater. When one reaches zero, its action is sent to
        // the main thread with runTask. An updater shared through the hologram fallback counts
        // down once per line per run.
        service.getHologramMap().forEach((key, hologram) -> hologram.getLines().forEach(line -> {
            line.getUpdater().ifPresent(updater -> {
                if (!updater.subtractTime()) {
                    Bukkit.getScheduler().runTask(plugin, () -> updater.accept(line));
                }
            });
        }));
    }
}
