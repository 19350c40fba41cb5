package com.bellavel.cristalix.function;

import java.util.function.Consumer;

import org.jetbrains.annotations.NotNull;

public final class Consumers {

    private Consumers() {
        throw new UnsupportedOperationException();
    }

    /**
     * A consumer that does nothing.
     */
    @NotNull
    public static <T> Consumer<T> empty() {
        return value -> {};
    }
}
