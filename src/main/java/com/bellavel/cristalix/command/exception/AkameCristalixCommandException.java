/*
 * Unchecked exception for the command package that can be built with or without a message, so
 * callers need not declare it.
 */
package com.bellavel.cristalix.command.exception;

import org.jetbrains.annotations.NotNull;

public class AkameCristalixCommandException extends RuntimeException {

    public AkameCristalixCommandException() {
        super();
    }

    public AkameCristalixCommandException(final @NotNull String message) {
        super(message);
    }

}
