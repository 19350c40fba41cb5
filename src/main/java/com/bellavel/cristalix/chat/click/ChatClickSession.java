/*
 * Pairs a UUID with an action on a player and produces the chat command text that triggers that
 * action. Sessions are built through Builder. Builder.create is package-private, so outside code
 * obtains sessions only from a ChatClickSessionService, which also stores them under their UUID. A
 * null UUID is replaced by a random one, so every session has a key and a usable command. Equality
 * and hashing both use the UUID together with the action.
 */
package com.bellavel.cristalix.chat.click;

import java.util.UUID;
import java.util.function.Consumer;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChatClickSession {

    private final UUID uuid;
    private final Consumer<Player> action;

    ChatClickSession(@Nullable final UUID uuid, @NotNull final Consumer<Player> action) {
        // Substitutes a random UUID for a null one, so getCommandExecute never embeds a null.
        this.uuid = (uuid == null) ? UUID.randomUUID() : uuid;
        this.action = action;
    }

    @NotNull
    public static Builder newBuilder() {
        return new Builder();
    }

    @NotNull
    public static Builder newBuilder(@NotNull final Player player, @NotNull final Consumer<Player> action) {
        return newBuilder()
                .uuid(player.getUniqueId())
                .action(action);
    }

    @NotNull
    public UUID getUniqueId() {
        return uuid;
    }

    @NotNull
    public Consumer<Player> getAction() {
        return action;
    }

    @NotNull
    public String getCommandExecute() {
        // Produces "/cristalixapi chatclick " followed by the 36-character UUID. The listener
        // splits this text on spaces and reads the UUID from index 2.
        return "/cristalixapi chatclick " + uuid.toString();
    }

    @Override
    public boolean equals(@Nullable final Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        final ChatClickSession that = (ChatClickSession) o;

        // Two sessions are equal only when their UUIDs match and their actions are equal according
        // to the action's own equals.
        return new EqualsBuilder()
                .append(uuid, that.uuid)
                .append(action, that.action)
                .isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .append(uuid)
                .append(action)
                .toHashCode();
    }

    public static class Builder {

        private UUID uuid;
        private Consumer<Player> action;

        private Builder() {
        }

        @NotNull
        public Builder uuid(@Nullable final UUID uuid) {
            this.uuid = uuid;
            return this;
        }

        @NotNull
        public Builder action(@NotNull final Consumer<Player> action) {
            this.action = action;
            return this;
        }

        @NotNull
        ChatClickSession create() {
            return new ChatClickSession(uuid, action);
        }


    }

}
