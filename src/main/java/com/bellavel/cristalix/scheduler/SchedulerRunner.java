/*
 * Starts a Runnable now, after a delay, or on a repeating timer, each in a normal and an Async
 * form, and every call returns a Scheduler handle. Options can be given either as built
 * SchedulerOption objects or as bare SchedulerOptionType constants. The default overloads take a
 * single period and use it as both the first delay and the repeat interval, then pass the call on
 * to the four-argument form.
 */
package com.bellavel.cristalix.scheduler;

import org.jetbrains.annotations.NotNull;

public interface SchedulerRunner {
    @NotNull
    Scheduler runTask(@NotNull Runnable runnable);

    /**
     * Java tries fixed-arity overloads before varargs ones, so runTask(r) with no options binds to
     * the plain form above, never to this one.
     */
    @NotNull
    Scheduler runTask(@NotNull Runnable runnable, @NotNull SchedulerOption... options);

    @NotNull
    Scheduler runTaskAsync(@NotNull Runnable runnable);

    @NotNull
    Scheduler runTaskAsync(@NotNull Runnable runnable, @NotNull SchedulerOption... options);

    @NotNull
    Scheduler runTaskLater(@NotNull Runnable runnable, long delay);

    @NotNull
    Scheduler runTaskLater(@NotNull Runnable runnable, long delay, @NotNull SchedulerOption... options);

    @NotNull
    Scheduler runTaskLaterAsync(@NotNull Runnable runnable, long delay);

    @NotNull
    Scheduler runTaskLaterAsync(@NotNull Runnable runnable, long delay, @NotNull SchedulerOption... options);

    /**
     * Because fixed arity wins first, runTaskTimer(r, 20, 40) binds here as delay 20 and period
     * 40, not to the single-period varargs overload.
     */
    @NotNull
    Scheduler runTaskTimer(@NotNull Runnable runnable, long delay, long period);

    @NotNull
    Scheduler runTaskTimer(@NotNull Runnable runnable, long delay, long period, @NotNull SchedulerOption... options);

    @NotNull
    Scheduler runTaskTimerAsync(@NotNull Runnable runnable, long delay, long period);

    @NotNull
    Scheduler runTaskTimerAsync(@NotNull Runnable runnable, long delay, long period, @NotNull SchedulerOption... options);

    /**
     * Example: runTaskTimer(r, 20) becomes runTaskTimer(r, 20, 20), so the first run waits as long
     * as each later gap.
     */
    @NotNull
    default Scheduler runTaskTimer(@NotNull Runnable runnable, long period) {
        return runTaskTimer(runnable, period, period);
    }

    /**
     * This only binds when at least one option is passed; with none, the plain single-period
     * overload above is chosen.
     */
    @NotNull
    default Scheduler runTaskTimer(@NotNull Runnable runnable, long period, @NotNull SchedulerOption... options) {
        return runTaskTimer(runnable, period, period, options);
    }

    /**
     * Same as the sync form: the period is also used as the first delay.
     */
    @NotNull
    default Scheduler runTaskTimerAsync(@NotNull Runnable runnable, long period) {
        return runTaskTimerAsync(runnable, period, period);
    }

    @NotNull
    default Scheduler runTaskTimerAsync(@NotNull Runnable runnable, long period, @NotNull SchedulerOption... options) {
        return runTaskTimerAsync(runnable, period, period, options);
    }

    /**
     * These overloads take bare types in place of built options; a type's get method yields a
     * plain SchedulerOption for it.
     */
    @NotNull
    Scheduler runTask(@NotNull Runnable runnable, @NotNull SchedulerOptionType... types);

    @NotNull
    Scheduler runTaskAsync(@NotNull Runnable runnable, @NotNull SchedulerOptionType... types);

    @NotNull
    Scheduler runTaskLater(@NotNull Runnable runnable, long delay, @NotNull SchedulerOptionType... types);

    @NotNull
    Scheduler runTaskLaterAsync(@NotNull Runnable runnable, long delay, @NotNull SchedulerOptionType... types);

    @NotNull
    Scheduler runTaskTimer(@NotNull Runnable runnable, long delay, long period, @NotNull SchedulerOptionType... types);

    @NotNull
    Scheduler runTaskTimerAsync(@NotNull Runnable runnable, long delay, long period, @NotNull SchedulerOptionType... types);

    /**
     * Duplicates the period as the delay, just as the SchedulerOption single-period overload does.
     */
    @NotNull
    default Scheduler runTaskTimer(@NotNull Runnable runnable, long period, @NotNull SchedulerOptionType... types) {
        return runTaskTimer(runnable, period, period, types);
    }

    @NotNull
    default Scheduler runTaskTimerAsync(@NotNull Runnable runnable, long period, @NotNull SchedulerOptionType... types) {
        return runTaskTimerAsync(runnable, period, period, types);
    }
}
