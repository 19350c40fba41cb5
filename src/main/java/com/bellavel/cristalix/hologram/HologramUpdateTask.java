package com.bellavel.cristalix.hologram;

import com.bellavel.cristalix.scheduler.Scheduler;
import com.bellavel.cristalix.scheduler.SchedulerTicks;

import java.util.IdentityHashMap;
import java.util.Map;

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
        runTaskTimerAsynchronously(SchedulerTicks.SECOND);
    }

    @Override
    public void run() {
        // Each run counts down every updater once, even one shared by several lines through the
        // hologram fallback. When one reaches zero, its action is sent to the main thread with
        // runTask for every line that uses it.
        final Map<HologramUpdater, Boolean> counting = new IdentityHashMap<>();
        service.getHologramMap().forEach((key, hologram) -> hologram.getLines().forEach(line -> {
            line.getUpdater().ifPresent(updater -> {
                if (!counting.computeIfAbsent(updater, HologramUpdater::subtractTime)) {
                    Bukkit.getScheduler().runTask(plugin, () -> updater.accept(line));
                }
            });
        }));
    }
}
