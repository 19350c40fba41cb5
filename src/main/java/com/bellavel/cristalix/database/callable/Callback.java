package com.bellavel.cristalix.database.callable;

import org.jetbrains.annotations.NotNull;

/**
 * Упрощённый обратный вызов.
 */
public interface Callback {

    @NotNull
    static Callback empty() {
        // No-op callback that ignores the result and never throws.
        return result -> {
        };
    }

    /**
     * Выполнить.
     *
     * @param result - Результат.
     */
    void execute(boolean result) throws Exception;

}
