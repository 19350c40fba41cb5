/*
 * Declares the statement calls an executor offers: update for statements run for their effect,
 * result for queries whose ResultSet goes to a callback.
 */
package com.bellavel.cristalix.database;

import com.bellavel.cristalix.database.callable.Callback;
import com.bellavel.cristalix.database.callable.ResultCallback;

import org.jetbrains.annotations.NotNull;

public interface DatabaseHikariExecutor {

    void update(@NotNull String sql, @NotNull Callback callback);

    void update(@NotNull String sql, @NotNull Callback callback, @NotNull Object... to);

    /**
     * Shortcut for callers needing no callback; the values fill placeholders in order through the
     * prepared-statement overload.
     */
    default void update(@NotNull String sql, @NotNull Object... to) {
        update(sql, Callback.empty(), to);
    }

    void result(@NotNull String sql, @NotNull ResultCallback callback);

    void result(@NotNull String sql, @NotNull ResultCallback callback, @NotNull Object... to);

    default void result(@NotNull String sql, @NotNull Object... to) {
        result(sql, ResultCallback.empty(), to);
    }

}
