/*
 * Scheduler base with a needRemove flag that subclasses set; registration cleanup removes an entry
 * only once both this flag and isCancelled are true.
 */
package com.bellavel.cristalix.scheduler;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

public abstract class RegisteredScheduler extends Scheduler {

    protected boolean needRemove;

    protected RegisteredScheduler(
            @NotNull Plugin plugin
    ) {
        super(plugin);
    }

    protected boolean isNeedRemove() {
        return needRemove;
    }
}
