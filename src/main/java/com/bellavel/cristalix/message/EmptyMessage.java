package com.bellavel.cristalix.message;

import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;

/**
 * A message that should identify that a message has no text,
 * so the message is declared as empty.
 * Send them is a pointless method.
 */
public class EmptyMessage implements Message {

    /**
     * Package-private; get instances through Message.empty() or Message.create.
     */
    EmptyMessage() {
    }

    /**
     * Does nothing by design, since there is no text to send.
     */
    @Override
    public void send(@NotNull CommandSender sender) {

    }

    @Override
    public @NotNull MessageType getType() {
        return MessageType.EMPTY;
    }

    @Override
    public @NotNull String toRawText() {
        return "";
    }

    @Override
    public @NotNull String toString() {
        return "EmptyMessage{}";
    }
}
