/*
 * Describes a pending request between two players, a source and a target, each with optional
 * expire and remove callbacks already bound to that player, plus a countdown. A Builder gathers
 * the parts and create wraps each player into a member. A service stores the context, its timer
 * calls subtractTime once per run, and the service fires doExpireNotify or doRemoveNotify.
 * Equality and hash code include the mutable time, so two distinct contexts compare equal only
 * while their countdowns agree.
 */
package com.bellavel.cristalix.request;

import com.bellavel.cristalix.api.Creatable;

import java.util.function.Consumer;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RequestContext {

    protected final RequestContextMember source, target;
    /**
     * Remaining timer runs before expiry; only subtractTime changes it after creation.
     */
    protected long time;

    /**
     * Protected, so contexts come from the Builder or a subclass; no argument is checked here.
     */
    protected RequestContext(
            long time,
            @NotNull RequestContextMember source,
            @NotNull RequestContextMember target
    ) {
        this.time = time;

        this.source = source;
        this.target = target;
    }

    @NotNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public long getTime() {
        return time;
    }

    /**
     * While time is positive it is lowered by one and true is returned; at zero or below, time is
     * left unchanged and false is returned, which the timer task treats as expiry, so a start time
     * of 0 or less expires on the first run.
     */
    public boolean subtractTime() {
        if (time > 0) {
            time--;
            return true;
        }

        return false;
    }

    @NotNull
    public RequestContextMember getSource() {
        return source;
    }

    @NotNull
    public RequestContextMember getTarget() {
        return target;
    }

    /**
     * The source's callback runs first; if it throws, the target's callback does not run.
     */
    void doExpireNotify() {
        getSource().getExpireNotify().run();
        getTarget().getExpireNotify().run();
    }

    void doRemoveNotify() {
        getSource().getRemoveNotify().run();
        getTarget().getRemoveNotify().run();
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RequestContext that = (RequestContext)o;

        return new EqualsBuilder()
                .append(time, that.time)
                .append(source, that.source)
                .append(target, that.target)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // 17 and 37 are HashCodeBuilder's seed and multiplier; since time is appended, the hash
        // changes with every successful subtractTime.
        return new HashCodeBuilder(17, 37)
                .append(time)
                .append(source)
                .append(target)
                .toHashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "RequestContext{"
                + "time=" + time +
                ", source=" + source +
                ", target=" + target +
                '}';
    }

    /**
     * One side of a request: a player and two no-argument callbacks that already carry that
     * player.
     */
    public static class RequestContextMember {

        protected final Player player;
        protected final Runnable
                expireNotify,
                removeNotify;

        protected RequestContextMember(
                @NotNull Player player,
                @Nullable Consumer<Player> expireNotify,
                @Nullable Consumer<Player> removeNotify
        ) {
            this.player = player;
            // A null consumer becomes an empty Runnable, so the getters never return null and
            // callers can run both callbacks without checks.
            this.expireNotify =
                    expireNotify == null ?
                            () -> {
                            } :
                            () -> expireNotify.accept(
                                    player
                            );
            this.removeNotify =
                    removeNotify == null ?
                            () -> {
                            } :
                            () -> removeNotify.accept(
                                    player
                            );
        }

        @NotNull
        public Player getPlayer() {
            return player;
        }

        @NotNull
        public Runnable getExpireNotify() {
            return expireNotify;
        }

        @NotNull
        public Runnable getRemoveNotify() {
            return removeNotify;
        }
    }

    /**
     * Mutable and reusable; unset fields keep Java defaults, so time starts at 0 and callbacks at
     * null, which become empty callbacks. create passes source and target on unchecked, so both
     * must be set first.
     */
    public static class Builder implements Creatable<RequestContext> {

        protected long time;
        protected Player source, target;
        protected Consumer<Player> sourceExpire, targetExpire;
        protected Consumer<Player> sourceRemove, targetRemove;

        protected Builder() {
        }

        @NotNull
        public Builder time(long time) {
            this.time = time;

            return this;
        }

        @NotNull
        public Builder source(
                @NotNull Player source
        ) {
            this.source = source;

            return this;
        }

        @NotNull
        public Builder target(
                @NotNull Player target
        ) {
            this.target = target;

            return this;
        }

        @NotNull public Builder onSourceExpire(
                @NotNull Consumer<Player> sourceExpire
        ) {
            this.sourceExpire = sourceExpire;

            return this;
        }

        @NotNull public Builder onSourceRemove(
                @NotNull Consumer<Player> sourceRemove
        ) {
            this.sourceRemove = sourceRemove;

            return this;
        }

        @NotNull
        public Builder onTargetExpire(
                @NotNull Consumer<Player> targetExpire
        ) {
            this.targetExpire = targetExpire;

            return this;
        }

        @NotNull public Builder onTargetRemove(
                @NotNull Consumer<Player> targetRemove
        ) {
            this.targetRemove = targetRemove;

            return this;
        }

        @Override
        @NotNull
        public RequestContext create() {
            // Each call builds a new context and new members, so one builder can produce several
            // independent contexts with the same settings.
            return new RequestContext(
                    time,
                    new RequestContextMember(
                            source, sourceExpire, sourceRemove
                    ),
                    new RequestContextMember(
                            target, targetExpire, targetRemove
                    )
            );
        }
    }
}
