package com.bellavel.cristalix.database.loader;

/**
 * Тип обработчика загрузки БД.
 */
public enum DatabaseLoaderType {

    /**
     * This is the only loader type declared. The trailing comma lets more be appended.
     */
    YAML,

}
