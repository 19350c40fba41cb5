/*
 * Wraps a single SchedulerOptionType so it can be passed to a runner and report its type.
 */
package com.bellavel.cristalix.scheduler;

import com.bellavel.cristalix.api.Typable;

import org.jetbrains.annotations.NotNull;

public class SchedulerOption implements Typable<SchedulerOptionType> {
    protected final SchedulerOptionType type;

    /**
     * Protected, so outside the package options come from SchedulerOptionType.get or from a
     * subclass.
     */
    protected SchedulerOption(@NotNull final SchedulerOptionType type) {
        this.type = type;
    }

    @NotNull
    @Override
    public SchedulerOptionType getType() {
        return type;
    }
}
