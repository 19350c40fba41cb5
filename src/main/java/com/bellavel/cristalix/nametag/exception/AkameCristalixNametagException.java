/*
 * Unchecked exception that can only be built with a message, which it passes unchanged to
 * RuntimeException.
 */
package com.bellavel.cristalix.nametag.exception;

import org.jetbrains.annotations.NotNull;

public class AkameCristalixNametagException extends RuntimeException {

    public AkameCristalixNametagException(@NotNull String message) {
        super(message);
    }
}
