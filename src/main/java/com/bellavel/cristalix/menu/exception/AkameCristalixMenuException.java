package com.bellavel.cristalix.menu.exception;

import org.jetbrains.annotations.NotNull;

/**
 * An exception that this library will throw when the user interacting with the library's API is.
 */
public class AkameCristalixMenuException extends RuntimeException {
    /**
     * Creates an exception with a provided error message.
     *
     * @param message standard in {@link RuntimeException}, the error message.
     */
    public AkameCristalixMenuException(@NotNull String message) {
        super(message);
    }
}
