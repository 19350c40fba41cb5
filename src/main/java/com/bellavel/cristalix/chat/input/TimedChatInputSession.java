/*
 * Extends a chat input session with a countdown and an action to run when the countdown ends. The
 * builder collects the plain settings plus time and expiry action, builds a plain session and
 * copies its fields into the timed one. RegularTimedChatInputTask calls subtractTime once per run
 * and, when it returns false, runs the expiry action and removes the session from the service map.
 */
package com.bellavel.cristalix.chat.input;

import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.BiPredicate;
import java.util.function.Consumer;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TimedChatInputSession extends ChatInputSession {

    /**
     * Run by the countdown task with the resolved player when time runs out; the service's accept,
     * quit and removeSession paths do not run it.
     */
    private final Consumer<Player> timeExpiresAction;
    /**
     * Mutable, unlike the parent fields; the unit is one run of the countdown task.
     */
    private long time;

    /**
     * Copies every field of an already built plain session, so the player UUID, predicate, actions
     * and flags all come from it.
     */
    TimedChatInputSession(long time, @NotNull Consumer<Player> timeExpiresAction, @NotNull ChatInputSession session) {
        super(session.getPlayerUniqueId(), session.getMessagePredicate(), session.getMessageAction(),
                session.getRemoveAction(), session.isSaveAfterReconnect(), session.isCancelEvent());

        this.time = time;
        this.timeExpiresAction = timeExpiresAction;
    }

    @NotNull
    public static TimedChatInputSession.Builder newBuilder() {
        return new TimedChatInputSession.Builder();
    }

    public long getTime() {
        return time;
    }

    /**
     * Returns true and takes one off while time is positive; at zero or below it returns false and
     * leaves time alone. Example: time 3 gives true three times (3 to 2 to 1 to 0) and false on
     * the fourth call, so the session expires on the fourth task run, while a time of 0 or less
     * expires on the first run.
     */
    public boolean subtractTime() {
        if (time > 0L) {
            time--;
            return true;
        }

        return false;
    }

    @NotNull
    public Consumer<Player> getTimeExpiresAction() {
        return timeExpiresAction;
    }

    /**
     * Adds time and the expiry action to the parent comparison; because time changes, two sessions
     * stay equal only while their remaining times match, and the hash changes after each
     * successful subtractTime.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        TimedChatInputSession that = (TimedChatInputSession) o;
        return new EqualsBuilder()
                .appendSuper(super.equals(o))
                .append(time, that.time)
                .append(timeExpiresAction, that.timeExpiresAction)
                .isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .appendSuper(super.hashCode())
                .append(time)
                .append(timeExpiresAction)
                .toHashCode();
    }

    @Override
    public @NotNull String toString() {
        return "TimedChatInputSession{" +
                "time=" + time +
                ", timeExpiresAction=" + timeExpiresAction +
                "} " + super.toString();
    }

    /**
     * Overrides each parent setter only to narrow its return type, so chained calls keep access to
     * time and expiresAction.
     */
    public static class Builder extends ChatInputSession.Builder {

        /**
         * Defaults to 0, which expires the session on the first countdown run.
         */
        private long time;
        private Consumer<Player> timeExpiresAction = p -> {
        };

        /**
         * Private, so newBuilder() is the only way to get one.
         */
        private Builder() {
        }

        @NotNull
        public Builder time(long time) {
            this.time = time;
            return this;
        }

        @NotNull
        public Builder expiresAction(@NotNull Consumer<Player> timeExpiresAction) {
            this.timeExpiresAction = timeExpiresAction;
            return this;
        }

        @NotNull
        @Override
        public Builder player(@NotNull Player player) {
            super.player(player);
            return this;
        }

        @NotNull
        @Override
        public Builder player(@NotNull UUID identifier) {
            super.player(identifier);
            return this;
        }

        @NotNull
        @Override
        public Builder predicate(@NotNull BiPredicate<Player, String> predicate) {
            super.predicate(predicate);
            return this;
        }

        @NotNull
        @Override
        public Builder action(@NotNull BiConsumer<Player, String> action) {
            super.action(action);
            return this;
        }

        @NotNull
        @Override
        public Builder removeAction(@NotNull Consumer<Player> removeAction) {
            super.removeAction(removeAction);
            return this;
        }

        @NotNull
        @Override
        public Builder saveAfterReconnect(boolean saveAfterReconnect) {
            super.saveAfterReconnect(saveAfterReconnect);
            return this;
        }

        @NotNull
        @Override
        public Builder cancelEvent(boolean cancelEvent) {
            super.cancelEvent(cancelEvent);
            return this;
        }

        /**
         * super.create() builds a plain session from the shared settings; it serves only as a
         * source of field values and is then dropped.
         */
        @Override
        public @NotNull TimedChatInputSession create() {
            return new TimedChatInputSession(time, timeExpiresAction, super.create());
        }
    }
}
