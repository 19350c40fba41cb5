/*
 * Starts tasks for one plugin, each wrapped in a SchedulerImpl, and applies the caller's options
 * to them. Every run method builds a SchedulerImpl whose constructor immediately schedules it
 * through the given consumer, then hands it to handleOptions. handleOptions fetches the
 * registration from the supplier on first use and then registers or configures the scheduler per
 * option. The registration is shared with the owning service through that supplier rather than
 * owned here. Overloads differ only in timing, thread and whether options come as objects, as
 * types or not at all.
 */
package com.bellavel.cristalix.scheduler;

import com.bellavel.cristalix.util.AkameOptional;
import com.bellavel.cristalix.util.Sets;
import com.bellavel.cristalix.util.key.UniqueKey;

import java.util.function.Consumer;
import java.util.function.Supplier;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

class BukkitSchedulerRunner implements SchedulerRunner {

    /**
     * Supplies the shared registration; handleOptions calls it only while the cached registration
     * is still null.
     */
    private final Supplier<SchedulerRegistration> toGetRegistration;
    private final Plugin plugin;
    /**
     * Cached from toGetRegistration on the first run call and reused afterwards.
     */
    private SchedulerRegistration registration;

    BukkitSchedulerRunner(
            @NotNull Plugin plugin,
            @NotNull Supplier<SchedulerRegistration> toGetRegistration
    ) {
        this.plugin = plugin;
        this.toGetRegistration = toGetRegistration;
    }

    @NotNull
    AkameOptional<SchedulerRegistration> getRegistration() {
        return AkameOptional.ofNullable(registration);
    }

    @NotNull
    private Scheduler handleOptions(
            @NotNull RegisteredScheduler scheduler,
            @NotNull SchedulerOption... options
    ) {
        // Fetched even when no options are given, so the first run of any kind creates the
        // registration, which for HashSchedulerService also starts the registration's cleanup
        // timer.
        if (registration == null)
            registration = toGetRegistration.get();

        // Each option's type receives both the scheduler and the registration, except a value
        // option carrying a UniqueKey, which registers the scheduler under that key. With no
        // options, nothing is registered here.
        Sets.of(options).forEach(
                option -> {
                    // Only a ValueSchedulerOption's value is inspected; for other options key is
                    // null, and instanceof on null is false.
                    final Object key = option instanceof ValueSchedulerOption ?
                            ((ValueSchedulerOption<?>) option).getValue() : null;
                    // With the registration from HashSchedulerService, a key already in use is
                    // overwritten by this scheduler.
                    if (key instanceof UniqueKey) registration.put((UniqueKey) key, scheduler);
                    else option.getType().accept(scheduler, registration);
                }
        );

        return scheduler;
    }

    @NotNull
    @Override
    public Scheduler runTask(
            @NotNull Runnable runnable
    ) {
        // By the time handleOptions runs, SchedulerImpl's constructor has already scheduled the
        // task; with no options, this only makes sure the registration exists.
        return handleOptions(
                new SchedulerImpl(
                        plugin, runnable,
                        scheduler -> scheduler.runTask(plugin)
                )
        );
    }

    @Override
    @NotNull
    public Scheduler runTask(
            @NotNull Runnable runnable,
            @NotNull SchedulerOption... options
    ) {
        // Same scheduling as the plain runTask, then each option is applied to the already
        // scheduled task.
        return handleOptions(
                new SchedulerImpl(
                        plugin, runnable,
                        scheduler -> scheduler.runTask(plugin)
                ),
                options
        );
    }

    @Override
    @NotNull
    public Scheduler runTaskAsync(
            @NotNull Runnable runnable
    ) {
        // Scheduled through runTaskAsynchronously, so the runnable runs off the main thread.
        return handleOptions(
                new SchedulerImpl(
                        plugin, runnable,
                        scheduler -> scheduler.runTaskAsynchronously(
                                plugin
                        )
                )
        );
    }

    @Override
    @NotNull
    public Scheduler runTaskAsync(
            @NotNull Runnable runnable,
            @NotNull SchedulerOption... options
    ) {
        return handleOptions(
                new SchedulerImpl(
                        plugin, runnable,
                        scheduler -> scheduler.runTaskAsynchronously(
                                plugin
                        )
                ),
                options
        );
    }

    @NotNull
    @Override
    public Scheduler runTaskLater(
            @NotNull Runnable runnable,
            long delay
    ) {
        // delay, and for timers also period, are passed to the scheduler unchanged; the runner
        // neither checks nor converts them.
        return handleOptions(
                new SchedulerImpl(
                        plugin, runnable,
                        scheduler -> scheduler.runTaskLater(
                                plugin, delay
                        )
                )
        );
    }

    @NotNull
    @Override
    public Scheduler runTaskLater(
            @NotNull Runnable runnable,
            long delay,
            @NotNull SchedulerOption... options
    ) {
        return handleOptions(
                new SchedulerImpl(
                        plugin, runnable,
                        scheduler -> scheduler.runTaskLater(
                                plugin, delay
                        )
                ),
                options
        );
    }


    @NotNull
    @Override
    public Scheduler runTaskLaterAsync(
            @NotNull Runnable runnable,
            long delay
    ) {
        return handleOptions(
                new SchedulerImpl(
                        plugin, runnable,
                        scheduler -> scheduler.runTaskLaterAsynchronously(
                                plugin, delay
                        )
                )
        );
    }

    @NotNull
    @Override
    public Scheduler runTaskLaterAsync(
            @NotNull Runnable runnable,
            long delay,
            @NotNull SchedulerOption... options
    ) {
        return handleOptions(
                new SchedulerImpl(
                        plugin, runnable,
                        scheduler -> scheduler.runTaskLaterAsynchronously(
                                plugin, delay
                        )
                ),
                options
        );
    }

    @NotNull
    @Override
    public Scheduler runTaskTimer(
            @NotNull Runnable runnable,
            long delay,
            long period
    ) {
        // A timer's SchedulerImpl sets needRemove after each run, but the registration's cleanup
        // removes it only once it is also cancelled, so an uncancelled timer stays registered.
        return handleOptions(
                new SchedulerImpl(
                        plugin, runnable,
                        scheduler -> scheduler.runTaskTimer(
                                plugin, delay, period
                        )
                )
        );
    }

    @NotNull
    @Override
    public Scheduler runTaskTimer(
            @NotNull Runnable runnable,
            long delay,
            long period,
            @NotNull SchedulerOption... options
    ) {
        return handleOptions(
                new SchedulerImpl(
                        plugin, runnable,
                        scheduler -> scheduler.runTaskTimer(
                                plugin, delay, period
                        )
                ),
                options
        );
    }

    @NotNull
    @Override
    public Scheduler runTaskTimerAsync(
            @NotNull Runnable runnable,
            long delay,
            long period
    ) {
        return handleOptions(
                new SchedulerImpl(
                        plugin, runnable,
                        scheduler -> scheduler.runTaskTimerAsynchronously(
                                plugin, delay, period
                        )
                )
        );
    }

    @NotNull
    @Override
    public Scheduler runTaskTimerAsync(
            @NotNull Runnable runnable,
            long delay,
            long period,
            @NotNull SchedulerOption... options
    ) {
        return handleOptions(
                new SchedulerImpl(
                        plugin, runnable,
                        scheduler -> scheduler.runTaskTimerAsynchronously(
                                plugin, delay, period
                        )
                ),
                options
        );
    }

    /**
     * Each type becomes an option through its get, so type-based overloads go through the same
     * handleOptions path as option-based ones.
     */
    @NotNull
    private SchedulerOption[] toArray(
            @NotNull SchedulerOptionType[] types
    ) {
        return Sets.of(types).stream().map(
                SchedulerOptionType::get
        ).toArray(SchedulerOption[]::new);
    }

    @Override
    @NotNull
    public Scheduler runTask(
            @NotNull Runnable runnable,
            @NotNull SchedulerOptionType... types
    ) {
        return handleOptions(
                new SchedulerImpl(
                        plugin, runnable,
                        scheduler -> scheduler.runTask(plugin)
                ),
                toArray(types)
        );
    }

    @Override
    @NotNull
    public Scheduler runTaskAsync(
            @NotNull Runnable runnable,
            @NotNull SchedulerOptionType... types
    ) {
        return handleOptions(
                new SchedulerImpl(
                        plugin, runnable,
                        scheduler -> scheduler.runTaskAsynchronously(
                                plugin
                        )
                ),
                toArray(types)
        );
    }

    @NotNull
    @Override
    public Scheduler runTaskLater(
            @NotNull Runnable runnable,
            long delay,
            @NotNull SchedulerOptionType... types
    ) {
        return handleOptions(
                new SchedulerImpl(
                        plugin, runnable,
                        scheduler -> scheduler.runTaskLater(
                                plugin, delay
                        )
                ),
                toArray(types)
        );
    }

    @NotNull
    @Override
    public Scheduler runTaskLaterAsync(
            @NotNull Runnable runnable,
            long delay,
            @NotNull SchedulerOptionType... types
    ) {
        return handleOptions(
                new SchedulerImpl(
                        plugin, runnable,
                        scheduler -> scheduler.runTaskLaterAsynchronously(
                                plugin, delay
                        )
                ),
                toArray(types)
        );
    }

    @NotNull
    @Override
    public Scheduler runTaskTimer(
            @NotNull Runnable runnable,
            long delay,
            long period,
            @NotNull SchedulerOptionType... types
    ) {
        return handleOptions(
                new SchedulerImpl(
                        plugin, runnable,
                        scheduler -> scheduler.runTaskTimer(
                                plugin, delay, period
                        )
                ),
                toArray(types)
        );
    }

    @NotNull
    @Override
    public Scheduler runTaskTimerAsync(
            @NotNull Runnable runnable,
            long delay,
            long period,
            @NotNull SchedulerOptionType... types
    ) {
        return handleOptions(
                new SchedulerImpl(
                        plugin, runnable,
                        scheduler -> scheduler.runTaskTimerAsynchronously(
                                plugin, delay, period
                        )
                ),
                toArray(types)
        );
    }

    /**
     * Adapts a plain Runnable to RegisteredScheduler and marks itself removable once it has run.
     */
    private static class SchedulerImpl extends RegisteredScheduler {

        private final Runnable runnable;

        private SchedulerImpl(
                @NotNull Plugin plugin,
                @NotNull Runnable runnable,
                @NotNull Consumer<Scheduler> consumer
        ) {
            super(plugin);

            // Assigned before consumer.accept schedules the task, so an async start never finds
            // the runnable unset.
            this.runnable = runnable;

            consumer.accept(this);
        }

        @Override
        public void run() {
            runnable.run();
            // Set only after the runnable returns normally; if it throws, the flag stays false and
            // the registration's cleanup keeps the entry.
            needRemove = true;
        }
    }
}
