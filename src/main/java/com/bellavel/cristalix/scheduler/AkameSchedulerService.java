/*
 * Contract for a cancellable source of SchedulerService instances: one common service and one per
 * plugin.
 */
package com.bellavel.cristalix.scheduler;

import com.bellavel.cristalix.api.Cancelable;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

public interface AkameSchedulerService extends Cancelable {

    @NotNull
    SchedulerService getCommonService();

    @NotNull
    SchedulerService getService(
            @NotNull Plugin plugin
    );
}
