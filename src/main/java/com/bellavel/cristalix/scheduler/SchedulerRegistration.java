/*
 * Stores registered schedulers by key, and the store can be canceled as a whole. put returns the
 * Scheduler for the new entry, while get and remove may return null.
 */
package com.bellavel.cristalix.scheduler;

import com.bellavel.cristalix.api.Cancelable;
import com.bellavel.cristalix.util.key.UniqueKey;

import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("UnusedReturnValue")
public interface SchedulerRegistration extends Cancelable {
    @NotNull
    Scheduler put(@NotNull UniqueKey key, @NotNull RegisteredScheduler scheduler);

    @NotNull
    default Scheduler put(@NotNull UniqueKey key, @NotNull Supplier<RegisteredScheduler> scheduler) {
        // The supplier is called once, right away, and its result goes to the direct put.
        return put(key, scheduler.get());
    }

    @Nullable
    RegisteredScheduler get(@NotNull UniqueKey key);

    @Nullable
    RegisteredScheduler remove(@NotNull UniqueKey key);
}
