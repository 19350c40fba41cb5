package com.bellavel.cristalix.event.exception;

import org.jetbrains.annotations.NotNull;

/**
 * Ошибка в AkameCristalix event api
 */
public class AkameCristalixEventException extends RuntimeException {

    public AkameCristalixEventException(@NotNull String message) {
        super(message);
    }
}
