package com.bellavel.cristalix.database.callable;

import java.sql.ResultSet;

import org.jetbrains.annotations.NotNull;

/**
 * Обработчик результата запроса.
 */
public interface ResultCallback {

    @NotNull
    static ResultCallback empty() {
        // No-op handler that leaves the result set untouched and never throws.
        return result -> {
        };
    }

    /**
     * Выполнить.
     *
     * @param resultSet - Сет данных.
     */
    void execute(@NotNull ResultSet resultSet) throws Exception;

}
