/*
 * A cancelable service that pairs the runner that starts tasks with the registration that holds
 * them by key.
 */
package com.bellavel.cristalix.scheduler;

import com.bellavel.cristalix.api.Cancelable;

import org.jetbrains.annotations.NotNull;

public interface SchedulerService extends Cancelable {
    @NotNull
    SchedulerRunner getRunner();

    @NotNull
    SchedulerRegistration getRegistration();
}
