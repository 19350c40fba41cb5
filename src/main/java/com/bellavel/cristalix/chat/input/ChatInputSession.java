/*
 * Describes one pending chat input for a single player, stored by UUID. It holds a predicate that
 * decides whether a chat message is accepted, an action run with an accepted message, an action
 * run when the session is removed, and two flags for keeping the session across a quit and for
 * cancelling chat. All fields are final and are set through the nested Builder, whose defaults
 * accept any message and do nothing. The service in this package tests messages with
 * isMessagePredicated and stores and removes sessions by UUID and equality.
 */
package com.bellavel.cristalix.chat.input;

import com.bellavel.cristalix.api.Creatable;
import com.bellavel.cristalix.util.AkameOptional;
import com.bellavel.cristalix.util.player.PlayerFilters;

import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.BiPredicate;
import java.util.function.Consumer;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChatInputSession {

    /**
     * Only the player's UUID is stored; getPlayer looks the player up through PlayerFilters on
     * each call.
     */
    private final UUID identifier;

    /**
     * Tested with the player and the raw message; only a true result runs action and ends the
     * session.
     */
    private final BiPredicate<Player, String> predicate;
    private final BiConsumer<Player, String> action;

    /**
     * Runs only when the service's removeSession actually takes this session out of its map, and
     * only if the player can be resolved.
     */
    private final Consumer<Player> removeAction;

    /**
     * When true, the service keeps the session after the player quits; when false, quitting drops
     * it without running removeAction.
     */
    private final boolean saveAfterReconnect;
    /**
     * Copied to the chat event's cancelled state for every message the player sends while the
     * session exists, whether or not the predicate accepts it.
     */
    private final boolean cancelEvent;

    /**
     * Package-private, so code outside the package builds sessions only through newBuilder().
     */
    ChatInputSession(@NotNull UUID identifier, @NotNull BiPredicate<Player, String> predicate,
                     @NotNull BiConsumer<Player, String> action, @NotNull Consumer<Player> removeAction,
                     boolean saveAfterReconnect, boolean cancelEvent) {
        this.identifier = identifier;
        this.predicate = predicate;
        this.action = action;
        this.removeAction = removeAction;
        this.saveAfterReconnect = saveAfterReconnect;
        this.cancelEvent = cancelEvent;
    }

    @NotNull
    public static Builder newBuilder() {
        return new Builder();
    }

    @NotNull
    public UUID getPlayerUniqueId() {
        return identifier;
    }

    @NotNull
    public AkameOptional<Player> getPlayer() {
        return PlayerFilters.getPlayer(identifier);
    }

    /**
     * Package-private entry point for the chat listener in the service.
     */
    boolean isMessagePredicated(@NotNull Player player, @NotNull String message) {
        return predicate.test(player, message);
    }

    @NotNull
    public BiPredicate<Player, String> getMessagePredicate() {
        return predicate;
    }

    @NotNull
    public BiConsumer<Player, String> getMessageAction() {
        return action;
    }

    @NotNull
    public Consumer<Player> getRemoveAction() {
        return removeAction;
    }

    public boolean isSaveAfterReconnect() {
        return saveAfterReconnect;
    }

    public boolean isCancelEvent() {
        return cancelEvent;
    }

    /**
     * Compares all six fields; the functional fields use their own equals, which for lambdas is
     * reference identity, so sessions built from separate lambda instances differ. The getClass
     * check keeps a plain session from ever equalling a TimedChatInputSession.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        ChatInputSession that = (ChatInputSession) o;
        return new EqualsBuilder()
                .append(saveAfterReconnect, that.saveAfterReconnect)
                .append(predicate, that.predicate)
                .append(action, that.action)
                .append(removeAction, that.removeAction)
                .append(identifier, that.identifier)
                .append(cancelEvent, that.cancelEvent)
                .isEquals();
    }

    /**
     * Uses the same six fields as equals, so equal sessions hash alike.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .append(predicate)
                .append(action)
                .append(saveAfterReconnect)
                .append(removeAction)
                .append(cancelEvent)
                .append(identifier)
                .toHashCode();
    }

    @Override
    public @NotNull String toString() {
        return "ChatInputSession{" +
                "identifier=" + identifier +
                ", predicate=" + predicate +
                ", action=" + action +
                ", removeAction=" + removeAction +
                ", saveAfterReconnect=" + saveAfterReconnect +
                ", cancelEvent=" + cancelEvent +
                '}';
    }

    /**
     * Collects settings for a session; player(...) must be called before create(), because the
     * identifier has no default and create() passes whatever is set.
     */
    public static class Builder implements Creatable<ChatInputSession> {

        private UUID identifier;

        /**
         * Defaults: accept every message, do nothing on accept or removal, drop the session on
         * quit, and leave chat events uncancelled.
         */
        private BiPredicate<Player, String> predicate = (p, s) -> true;
        private BiConsumer<Player, String> action = (p, s) -> {
        };

        private Consumer<Player> removeAction = p -> {
        };

        private boolean saveAfterReconnect = false;
        private boolean cancelEvent = false;

        /**
         * Package-private; reached through newBuilder() or through the TimedChatInputSession
         * builder.
         */
        Builder() {
        }

        @NotNull
        public Builder player(@NotNull UUID identifier) {
            this.identifier = identifier;
            return this;
        }

        /**
         * Delegates to the UUID overload, so only the player's UUID is kept.
         */
        @NotNull
        public Builder player(@NotNull Player player) {
            return player(player.getUniqueId());
        }

        @NotNull
        public Builder predicate(@NotNull BiPredicate<Player, String> predicate) {
            this.predicate = predicate;
            return this;
        }

        @NotNull
        public Builder action(@NotNull BiConsumer<Player, String> action) {
            this.action = action;
            return this;
        }

        @NotNull
        public Builder removeAction(@NotNull Consumer<Player> removeAction) {
            this.removeAction = removeAction;
            return this;
        }

        @NotNull
        public Builder saveAfterReconnect(boolean saveAfterReconnect) {
            this.saveAfterReconnect = saveAfterReconnect;
            return this;
        }

        @NotNull
        public Builder cancelEvent(boolean cancelEvent) {
            this.cancelEvent = cancelEvent;
            return this;
        }

        /**
         * Each call makes a new session from the current settings and leaves the builder
         * unchanged, so it can be reused.
         */
        @Override
        public @NotNull ChatInputSession create() {
            return new ChatInputSession(identifier, predicate, action,
                    removeAction, saveAfterReconnect, cancelEvent);
        }
    }
}
