/*
 * Unchecked exception for errors in the progress API, so callers need not declare it; it can be
 * thrown with or without a message.
 */
package com.bellavel.cristalix.util.progress.exception;

import org.jetbrains.annotations.NotNull;

/**
 * Ошибка в AkameCristalix progress api
 */
public class AkameCristalixProgressException extends RuntimeException {
    public AkameCristalixProgressException() {
    }
    
    public AkameCristalixProgressException(@NotNull String message) {
        super(message);
    }
}
