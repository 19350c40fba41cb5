/*
 * An option that carries a typed payload along with its type.
 */
package com.bellavel.cristalix.scheduler;

import org.jetbrains.annotations.NotNull;

public class ValueSchedulerOption<T> extends SchedulerOption {
    private final T value;

    public ValueSchedulerOption(@NotNull final SchedulerOptionType type, @NotNull final T value) {
        super(type);
        this.value = value;
    }

    @NotNull
    public T getValue() {
        return value;
    }
}
