/*
 * Registers and removes Ticking objects and returns the affected Ticking from each call. As a
 * Cancelable, the whole service can be cancelled.
 */
package com.bellavel.cristalix.util.ticking;

import com.bellavel.cristalix.api.Cancelable;

import org.jetbrains.annotations.NotNull;

public interface TickingService extends Cancelable {

    @NotNull
    Ticking createTicking(@NotNull Ticking ticking);

    @NotNull
    Ticking removeTicking(@NotNull Ticking ticking);
}
