/*
 * Progress value with a fixed maximum and an adjustable current value. Chained arithmetic updates
 * it in place, and it can be read as a ratio or a whole percent.
 */
package com.bellavel.cristalix.util.progress;

import org.jetbrains.annotations.NotNull;

public interface ProgressState {

    static @NotNull ProgressState createProgressState(double current, double maximum) {
        return new ProgressStateImpl(current, maximum);
    }

    default boolean isProgressed() {
        return getCurrent() >= getMaximum();
    }

    double getCurrent();

    @NotNull ProgressState add(double value);

    @NotNull ProgressState subtract(double value);

    @NotNull ProgressState multiply(double value);

    @NotNull ProgressState share(double value);

    double getMaximum();

    default double getPercent() {
        return getCurrent() / getMaximum();
    }

    default int getIntPercent() {
        // The cast truncates toward zero. For example, current 2 of 3 gives 0.666 × 100 = 66.6, so
        // 66.
        return (int) ((getCurrent() / getMaximum()) * 100);
    }

}
