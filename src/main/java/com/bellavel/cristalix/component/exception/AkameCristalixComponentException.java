/*
 * Unchecked exception for the component package with an optional message; TextComponentSerialize
 * throws it from its private constructor.
 */
package com.bellavel.cristalix.component.exception;

import org.jetbrains.annotations.NotNull;

public class AkameCristalixComponentException extends RuntimeException {

    public AkameCristalixComponentException() {
        super();
    }

    public AkameCristalixComponentException(final @NotNull String message) {
        super(message);
    }

}
