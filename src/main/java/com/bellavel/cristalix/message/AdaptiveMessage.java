package com.bellavel.cristalix.message;

import org.jetbrains.annotations.NotNull;

/**
 * This interface allows to provide realisation
 * of adapting user's message objects, formatting their text.
 * Implement this to provide a new way of adapting messages.
 */
public interface AdaptiveMessage extends Message {
    /**
     * Chooses the class by getType, then casts; a STRING or COMPONENT type on another class fails
     * with ClassCastException. Any other type gives a new empty message.
     */
    static @NotNull AdaptiveMessage create(@NotNull Message message) {
        final MessageType type = message.getType();
        if (type == MessageType.STRING) {
            return new AdaptiveStringMessage((StringMessage) message);
        } else if (type == MessageType.COMPONENT) {
            return new AdaptiveComponentMessage((ComponentMessage) message);
        } else {
            return new AdaptiveEmptyMessage();
        }
    }

    static @NotNull AdaptiveMessage empty() {
        return new AdaptiveEmptyMessage();
    }

    @NotNull AdaptiveMessage placeholder(@NotNull String holder, @NotNull Object to);
}
