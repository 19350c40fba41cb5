package com.bellavel.cristalix.database.loader;

import com.bellavel.cristalix.database.Database;
import com.bellavel.cristalix.util.key.UniqueKey;

import org.jetbrains.annotations.NotNull;

/**
 * Обработчик загрузки БД.
 *
 * @param <C> - Конфигурация БД.
 */
public interface DatabaseLoader<C> {

    /**
     * Загрузить.
     *
     * @param uniqueKey - Уникальный ключ.
     * @param config    - Конфигурация.
     * @param <T>       - Тип БД.
     * @return БД.
     */
    @NotNull
    <T extends Database> T load(@NotNull UniqueKey uniqueKey, @NotNull C config);

    /**
     * Загрузить.
     *
     * @param config - Конфигурация.
     * @param <T>    - Тип БД.
     * @return БД.
     */
    @NotNull
    default <T extends Database> T load(@NotNull C config) {
        // Shorthand that loads under UniqueKey.empty(). T is chosen by the caller and nothing here
        // checks it, so a wrong type fails where the result is assigned.
        return load(UniqueKey.empty(), config);
    }

}
