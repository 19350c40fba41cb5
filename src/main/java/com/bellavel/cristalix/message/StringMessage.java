package com.bellavel.cristalix.message;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class StringMessage implements Message {
    private String text;

    StringMessage(@NotNull String text) {
        this.text = text;
    }

    void setText(@NotNull String text) {
        this.text = text;
    }

    @Override
    public void send(@NotNull CommandSender sender) {
        sender.sendMessage(text);
    }

    @Override
    public @NotNull MessageType getType() {
        return MessageType.STRING;
    }

    @Override
    public @NotNull String toRawText() {
        return text;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final StringMessage that = (StringMessage) o;

        return new EqualsBuilder()
                .append(text, that.text)
                .isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .append(text)
                .toHashCode();
    }

    @Override
    public @NotNull String toString() {
        return "StringMessage{" +
                "text='" + text + '\'' +
                '}';
    }
}
