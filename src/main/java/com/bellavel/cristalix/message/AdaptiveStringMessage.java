/*
 * A string message whose placeholder call replaces every literal occurrence of holder with the
 * colored string form of the value. It changes this object in place and returns it for chaining.
 */
package com.bellavel.cristalix.message;

import com.bellavel.cristalix.util.color.ColorUtils;

import org.jetbrains.annotations.NotNull;

public class AdaptiveStringMessage extends StringMessage implements AdaptiveMessage {

    AdaptiveStringMessage(@NotNull StringMessage message) {
        // Copies the raw text, so later replacements leave the source message unchanged.
        super(message.toRawText());
    }

    @Override
    public @NotNull AdaptiveMessage placeholder(@NotNull String holder, @NotNull Object to) {
        this.setText(this.toRawText().replace(holder, ColorUtils.color(to.toString())));
        return this;
    }

    @Override
    public @NotNull String toString() {
        return "AdaptiveStringMessage{} " + super.toString();
    }
}
