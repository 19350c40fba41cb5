/*
 * Creates messages. create chooses the implementation from the runtime type of its argument: a
 * String becomes a StringMessage, a TextComponent becomes a ComponentMessage. toAdaptive wraps a
 * message in the matching AdaptiveMessage.
 */
package com.bellavel.cristalix.message;

import com.bellavel.cristalix.api.Sendable;
import com.bellavel.cristalix.api.Typable;

import net.md_5.bungee.api.chat.TextComponent;

import org.jetbrains.annotations.NotNull;

public interface Message extends Sendable, Typable<MessageType> {
    static @NotNull Message create(@NotNull Object text) {
        if (text instanceof String) {
            return new StringMessage((String) text);
        } else if (text instanceof TextComponent) {
            return new ComponentMessage((TextComponent) text);
        } else {
            return new EmptyMessage();
        }
    }

    static @NotNull Message empty() {
        return new EmptyMessage();
    }

    @NotNull String toRawText();

    default @NotNull AdaptiveMessage toAdaptive() {
        return AdaptiveMessage.create(this);
    }
}
