/*
 * Turns a Duration into Russian text over a chosen set of units, and reads a Duration back from
 * text.
 */
package com.bellavel.cristalix.util.date.parser;

import com.bellavel.cristalix.util.Sets;

import java.time.Duration;
import java.time.temporal.ChronoUnit;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface DurationParser {

    @NotNull
    String formatDuration(@NotNull Duration duration, @NotNull Set<ChronoUnit> units);

    @NotNull
    default String formatDuration(@NotNull Duration duration, @NotNull ChronoUnit... unitsArray) {
        // The units are gathered into a set, and the implementations check membership in a fixed
        // order, so the order and repeats of the arguments do not matter.
        return formatDuration(duration, Sets.of(unitsArray));
    }

    @NotNull
    default String formatDuration(@NotNull Duration duration) {
        // Every unit from seconds to years is selected, so a zero duration prints only the seconds
        // placeholder.
        return formatDuration(duration,
                ChronoUnit.SECONDS,
                ChronoUnit.MINUTES,
                ChronoUnit.HOURS,
                ChronoUnit.DAYS,
                ChronoUnit.WEEKS,
                ChronoUnit.MONTHS,
                ChronoUnit.YEARS
        );
    }

    @NotNull
    Duration parseDuration(@NotNull String time);
}
