/*
 * Holds an integer range and draws random values from it through ThreadLocalRandom, so each thread
 * uses its own generator and no shared random state is needed.
 */
package com.bellavel.cristalix.probable.util;

import java.util.concurrent.ThreadLocalRandom;

import org.jetbrains.annotations.NotNull;

public class ProbableGeneration {

    /**
     * HUNDRED yields 0 to 99 and TEN yields 0 to 9, because the upper bound is exclusive.
     */
    public static final ProbableGeneration
            HUNDRED = from(0, 100),
            TEN = from(0, 10);

    private final int min, max;

    private ProbableGeneration(
            int min, int max
    ) {
        this.min = min;
        this.max = max;
    }

    @NotNull
    public static ProbableGeneration from(
            int min, int max
    ) {
        return new ProbableGeneration(min, max);
    }

    @NotNull
    public static ProbableGeneration from(
            int max
    ) {
        return new ProbableGeneration(
                0, max
        );
    }

    public int getMin() {
        return min;
    }


    public int getMax() {
        return max;
    }

    /**
     * Min is inclusive and max exclusive; nothing is checked at creation, so a range such as
     * from(0, 0) fails only here, when nextInt throws IllegalArgumentException.
     */
    public int getRandomly() {
        return ThreadLocalRandom
                .current().nextInt(min, max);
    }
}
