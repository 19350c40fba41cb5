/*
 * Unchecked exception, since it extends RuntimeException, built with or without a message, so
 * callers need not declare or catch it.
 */
package com.bellavel.cristalix.probable.exception;

import org.jetbrains.annotations.NotNull;

public class AkameCristalixProbableException extends RuntimeException {

    public AkameCristalixProbableException() {
    }

    public AkameCristalixProbableException(@NotNull String message) {
        super(message);
    }
}
