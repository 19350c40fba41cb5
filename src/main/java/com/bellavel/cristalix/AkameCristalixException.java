/*
 * Unchecked exception type for this API, built from a message, from a cause, or from neither.
 */
package com.bellavel.cristalix;

import org.jetbrains.annotations.NotNull;

/**
 * Runtime exception for AkameCristalixAPI.
 */
public class AkameCristalixException extends RuntimeException {

    public AkameCristalixException(@NotNull final String message) {
        super(message);
    }

    public AkameCristalixException(@NotNull final Throwable cause) {
        super(cause);
    }

    /**
     * Leaves both the message and the cause null.
     */
    public AkameCristalixException() {
    }

}
