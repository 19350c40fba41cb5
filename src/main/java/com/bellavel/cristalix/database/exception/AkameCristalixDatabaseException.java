/*
 * Unchecked exception for this library's database code; as a RuntimeException it can be thrown
 * without callers declaring or catching it.
 */
package com.bellavel.cristalix.database.exception;

import org.jetbrains.annotations.NotNull;

/**
 * Ошибка библиотеки.
 */
public class AkameCristalixDatabaseException extends RuntimeException {

    public AkameCristalixDatabaseException() {
    }

    public AkameCristalixDatabaseException(@NotNull String message) {
        super(message);
    }

    public AkameCristalixDatabaseException(@NotNull Throwable cause) {
        super(cause);
    }

}
