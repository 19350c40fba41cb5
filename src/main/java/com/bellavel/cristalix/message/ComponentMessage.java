/*
 * Wraps a BungeeCord TextComponent as a Message. send delivers the component through the sender's
 * spigot interface. toRawText flattens it into plain text: the component's own text, followed by
 * the text of each direct extra that is a TextComponent. Equality and hashing depend only on the
 * wrapped component.
 */
package com.bellavel.cristalix.message;

import java.util.List;
import java.util.stream.Collectors;

import net.md_5.bungee.api.chat.TextComponent;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ComponentMessage implements Message {
    private final TextComponent component;

    ComponentMessage(@NotNull TextComponent component) {
        this.component = component;
    }

    /**
     * Returns the held component itself, so changes made to it change this message.
     */
    @NotNull TextComponent getOriginalComponent() {
        return component;
    }

    @Override
    public void send(@NotNull CommandSender sender) {
        // Sending is skipped when the flattened text is empty. A component whose only content sits
        // in extras that are not TextComponents is therefore not sent either.
        if (this.toRawText().isEmpty()) {
            return;
        }
        sender.spigot().sendMessage(component);
    }

    @Override
    public @NotNull MessageType getType() {
        return MessageType.COMPONENT;
    }

    @Override
    public @NotNull String toRawText() {
        final StringBuilder builder = new StringBuilder().append(component.getText());
        // getExtra is null when no extras were added, so it is checked before streaming.
        if (component.getExtra() != null && !component.getExtra().isEmpty()) {
            // For text "Hi " with a TextComponent extra "there" and a TranslatableComponent extra,
            // the result is "Hi there". Extras nested inside extras are not read.
            final List<TextComponent> components = component.getExtra().stream()
                    .filter(baseComponent -> baseComponent instanceof TextComponent)
                    .map(baseComponent -> (TextComponent) baseComponent)
                    .collect(Collectors.toList());
            for (final TextComponent extra : components) {
                builder.append(extra.getText());
            }
        }
        return builder.toString();
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final ComponentMessage that = (ComponentMessage) o;

        return new EqualsBuilder()
                .append(component, that.component)
                .isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .append(component)
                .toHashCode();
    }

    @Override
    public @NotNull String toString() {
        return "ComponentMessage{" +
                "component=" + component +
                '}';
    }
}
