/*
 * Wraps Hologram's create and remove as Consumer constants, which HologramService runs on a
 * hologram passed to createHologram or removeHologram.
 */
package com.bellavel.cristalix.hologram;

import java.util.function.Consumer;

import org.jetbrains.annotations.NotNull;

public enum HologramOption implements Consumer<Hologram> {

    CREATE(Hologram::create),
    REMOVE(Hologram::remove);

    private final Consumer<Hologram> consumer;

    HologramOption(@NotNull Consumer<Hologram> consumer) {
        this.consumer = consumer;
    }

    @Override
    public void accept(@NotNull Hologram hologram) {
        this.consumer.accept(hologram);
    }
}
