/*
 * Unchecked exception for sidebar errors that carries only a non-null message, which it passes to
 * RuntimeException.
 */
package com.bellavel.cristalix.sidebar.exception;

import org.jetbrains.annotations.NotNull;

public class AkameCristalixSidebarException extends RuntimeException {

    public AkameCristalixSidebarException(@NotNull String message) {
        super(message);
    }

}
