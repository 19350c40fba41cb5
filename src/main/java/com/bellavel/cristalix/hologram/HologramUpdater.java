/*
 * Counts down a period and runs a line action each time the count is used up. subtractTime lowers
 * periodLeft by one and returns true while it is above zero. At zero it resets to startPeriod and
 * returns false, which the update task reads as the moment to call accept for each line using this
 * updater. Outside the package, instances come from Builder, as the constructor is
 * package-private.
 */
package com.bellavel.cristalix.hologram;

import com.bellavel.cristalix.api.Creatable;
import com.bellavel.cristalix.api.ExpiringTime;

import java.util.function.Consumer;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HologramUpdater implements ExpiringTime, Consumer<HologramLine> {

    private final long startPeriod;
    private final Consumer<HologramLine> consumer;

    private long periodLeft;

    HologramUpdater(long period,
                    @NotNull Consumer<HologramLine> consumer) {
        this.periodLeft = period;
        this.startPeriod = period;
        this.consumer = consumer;
    }

    @NotNull
    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public long getTime() {
        return periodLeft;
    }

    @Override
    public void setTime(long time) {
        // The remaining count changes only through subtractTime.
        throw new UnsupportedOperationException();
    }

    /**
     * With period 5, the first five calls return true (5 down to 0) and the sixth returns false
     * and resets, so the action runs every sixth call; a period of 0 or less returns false on
     * every call.
     */
    @Override
    public boolean subtractTime() {
        if (periodLeft > 0) {
            --periodLeft;
            return true;
        }
        periodLeft = startPeriod;
        return false;
    }

    @Override
    public void accept(@NotNull HologramLine line) {
        consumer.accept(line);
    }

    @Override
    public boolean equals(@Nullable Object o) {

        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        HologramUpdater that = (HologramUpdater) o;

        // periodLeft takes part, so two updaters with the same period and consumer are unequal
        // while their countdowns differ.
        return new EqualsBuilder()
                .append(startPeriod, that.startPeriod)
                .append(periodLeft, that.periodLeft)
                .append(consumer, that.consumer)
                .isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .append(startPeriod)
                .append(periodLeft)
                .append(consumer)
                .toHashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "HologramUpdater{" +
                "startPeriod=" + startPeriod +
                ", periodLeft=" + periodLeft +
                ", consumer=" + consumer +
                '}';
    }

    public static class Builder implements Creatable<HologramUpdater> {

        /**
         * Defaults: a period of 5 and an action that does nothing.
         */
        private long period = 5;
        private Consumer<HologramLine> action = line -> {};

        private Builder() {}

        @NotNull
        public Builder period(long period) {
            this.period = period;
            return this;
        }

        @NotNull
        public Builder action(@NotNull Consumer<HologramLine> consumer) {
            this.action = consumer;
            return this;
        }

        @NotNull
        @Override
        public HologramUpdater create() {
            return new HologramUpdater(period, action);
        }
    }
}
