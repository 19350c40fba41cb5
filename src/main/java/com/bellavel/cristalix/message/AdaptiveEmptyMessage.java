/*
 * An empty message that still accepts placeholders: placeholder changes nothing and returns the
 * same object, so chained calls keep giving empty text.
 */
package com.bellavel.cristalix.message;

import org.jetbrains.annotations.NotNull;

public class AdaptiveEmptyMessage extends EmptyMessage implements AdaptiveMessage {

    AdaptiveEmptyMessage() {
    }

    @Override
    public @NotNull AdaptiveMessage placeholder(@NotNull String holder, @NotNull Object to) {
        return this;
    }

    @Override
    public @NotNull String toString() {
        return "AdaptiveEmptyMessage{} " + super.toString();
    }
}
