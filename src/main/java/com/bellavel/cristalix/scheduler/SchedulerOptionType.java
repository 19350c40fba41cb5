/*
 * Lists the kinds of scheduler option, and each constant carries the action that applies it. A
 * constant is a BiConsumer that acts on a registered scheduler and its registration, and accept
 * simply hands both to the stored lambda. It is also a Supplier, so a bare constant can be turned
 * into an option object when one is needed.
 */
package com.bellavel.cristalix.scheduler;

import com.bellavel.cristalix.util.key.UniqueKey;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

public enum SchedulerOptionType implements Supplier<SchedulerOption>,
        BiConsumer<RegisteredScheduler, SchedulerRegistration> {
    /**
     * Puts the scheduler into the registration under a fresh key.
     */
    REGISTER((scheduler, registration) -> registration.put(UniqueKey.empty(), scheduler));

    private final BiConsumer<RegisteredScheduler, SchedulerRegistration> consumer;

    private SchedulerOptionType(@NotNull final BiConsumer<RegisteredScheduler,
            SchedulerRegistration> consumer) {
        this.consumer = consumer;
    }

    @Override
    public void accept(@NotNull final RegisteredScheduler registeredScheduler,
                       @NotNull final SchedulerRegistration schedulerRegistration) {
        consumer.accept(registeredScheduler, schedulerRegistration);
    }

    @NotNull
    @Override
    public SchedulerOption get() {
        // Each call builds a new SchedulerOption that carries no value.
        return new SchedulerOption(this);
    }
}
