/*
 * Timer task that runs once a second over one service's requests, counting each down and expiring
 * those whose time has already reached zero by firing both members' expire callbacks and dropping
 * them from the map.
 */
package com.bellavel.cristalix.request;

import com.bellavel.cristalix.scheduler.Scheduler;
import com.bellavel.cristalix.scheduler.SchedulerTicks;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

final class RegularRequestContextTask extends Scheduler {

    private final RequestContextMap map;

    RegularRequestContextTask(
            @NotNull Plugin plugin,
            @NotNull RequestContextService service
    ) {
        super(plugin);

        // The service assigns its map before building this task, so this call returns that map
        // rather than creating a second map and a second timer.
        this.map = service.getRequestMap();

        runTaskTimer(SchedulerTicks.SECOND);
    }

    @Override
    public void run() {
        // getAllRequests returns a copy, so removing entries inside forEach is fine; a request
        // created with time 3 drops to 2, 1 and 0 on the first three runs and expires on the
        // fourth.
        map.getAllRequests().stream().filter(
                request -> !request.subtractTime()
        ).forEach(
                context -> {
                    context.doExpireNotify();
                    map.remove(context);
                }
        );
    }
}
