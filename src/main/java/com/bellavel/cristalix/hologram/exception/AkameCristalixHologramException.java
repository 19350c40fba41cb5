/*
 * Unchecked exception that may carry a message or none, so code can throw it without declaring it.
 */
package com.bellavel.cristalix.hologram.exception;

import org.jetbrains.annotations.NotNull;

public class AkameCristalixHologramException extends RuntimeException {
    public AkameCristalixHologramException(@NotNull String message) {
        super(message);
    }

    public AkameCristalixHologramException() {
    }
}
