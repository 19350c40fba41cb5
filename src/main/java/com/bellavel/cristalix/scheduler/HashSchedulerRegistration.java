/*
 * Maps UniqueKeys to registered schedulers in a ConcurrentHashMap, so the async cleanup timer and
 * callers on other threads can use it at once. Creating a registration starts that timer, which
 * every five seconds removes schedulers that are both cancelled and marked needRemove. cancel
 * stops every stored scheduler, then the timer.
 */
package com.bellavel.cristalix.scheduler;

import com.bellavel.cristalix.util.key.UniqueKey;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class HashSchedulerRegistration implements SchedulerRegistration {

    private final Map<UniqueKey, RegisteredScheduler> schedulerMap;
    private final Scheduler schedulerMapChecking;

    HashSchedulerRegistration(
            @NotNull Plugin plugin
    ) {
        this.schedulerMap = new ConcurrentHashMap<>();

        // Started in the constructor, so the timer runs for as long as the registration exists,
        // even while the map is empty; only cancel stops it.
        schedulerMapChecking = new SchedulerMapChecking(plugin);
    }

    @Override
    @NotNull
    public Scheduler put(
            @NotNull UniqueKey key,
            @NotNull RegisteredScheduler scheduler
    ) {
        // A key already present is overwritten, and the previous scheduler is dropped from the map
        // without being cancelled.
        schedulerMap.put(key, scheduler);

        return scheduler;
    }

    @Nullable
    @Override
    public RegisteredScheduler get(
            @NotNull UniqueKey key
    ) {
        return schedulerMap.get(key);
    }

    @Nullable
    @Override
    public RegisteredScheduler remove(
            @NotNull UniqueKey key
    ) {
        return schedulerMap.remove(key);
    }

    @Override
    public void cancel() {
        // Entries stay in the map after being cancelled, and the cleanup timer that would drop
        // them is stopped right after.
        schedulerMap.forEach(
                (key, scheduler) ->
                        scheduler.cancel()
        );

        schedulerMapChecking.cancel();
    }

    private class SchedulerMapChecking extends Scheduler {

        private SchedulerMapChecking(@NotNull Plugin plugin) {
            super(plugin);

            runTaskTimerAsynchronously(
                    SchedulerTicks.toTicks(5L, TimeUnit.SECONDS)
            );
        }

        @Override
        public void run() {
            // removeIf on the values view deletes the matching map entries; a SchedulerImpl
            // cancelled before it ever ran keeps needRemove false and stays in the map.
            schedulerMap.values().removeIf(
                    scheduler ->
                            scheduler.isCancelled() &&
                                    scheduler.isNeedRemove()
            );
        }
    }
}
