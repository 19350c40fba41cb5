/*
 * Formats a Duration as short Russian abbreviations, taking units greedily from years down to
 * seconds and using only those in the set. A year counts as 360 days and a month as 30, and each
 * printed amount is subtracted before the next unit, so unselected units roll into smaller ones:
 * 400 days with months and days gives "13 мес. 10 д. ". Whatever is left below the smallest
 * selected unit is dropped. Every part ends with a space, so the result has a trailing space, and
 * an empty set gives an empty string.
 */
package com.bellavel.cristalix.util.date.parser;

import java.time.Duration;
import java.time.temporal.ChronoUnit;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

class CommonDurationParser extends AbstractDurationParser {
    @Override
    @NotNull
    public String formatDuration(@NotNull Duration duration, @NotNull Set<ChronoUnit> units) {
        StringBuilder builder = new StringBuilder();

        if (units.contains(ChronoUnit.YEARS)) {
            long years = duration.toDays() / 30L / 12L;

            if (years > 0) {
                builder.append(years).append(" ").append("л.").append(" ");
                duration = duration.minusDays(years * 30L * 12L);
            }

            // A zero year is written only when years is the only unit requested.
            if (years <= 0L && !units.contains(ChronoUnit.SECONDS)) {
                if (units.size() == 1) {
                    builder.append(0).append(" ").append("л.").append(" ");
                }
            }
        }

        if (units.contains(ChronoUnit.MONTHS)) {
            long months = duration.toDays() / 30L;

            if (months > 0) {
                builder.append(months).append(" ").append("мес.").append(" ");
                duration = duration.minusDays(months * 30L);
            }

            // From months down to minutes, a zero is written only when no smaller selected unit
            // follows, so the smallest selected of them shows 0 instead of being left out. For 360
            // days with years and months this gives "1 л. 0 мес. ".
            if (months <= 0L && !(units.contains(ChronoUnit.SECONDS) || units.contains(ChronoUnit.MINUTES) || units.contains(ChronoUnit.HOURS) || units.contains(ChronoUnit.DAYS) || units.contains(ChronoUnit.WEEKS))) {
                builder.append(0).append(" ").append("мес.").append(" ");
            }
        }

        if (units.contains(ChronoUnit.WEEKS)) {
            long weeks = duration.toDays() / 7L;

            if (weeks > 0) {
                builder.append(weeks).append(" ").append("нед.").append(" ");
                duration = duration.minusDays(weeks * 7L);
            }

            if (weeks <= 0L && !(units.contains(ChronoUnit.SECONDS) || units.contains(ChronoUnit.MINUTES) || units.contains(ChronoUnit.HOURS) || units.contains(ChronoUnit.DAYS))) {
                builder.append(0).append(" ").append("нед.").append(" ");
            }
        }

        if (units.contains(ChronoUnit.DAYS)) {
            long days = duration.toDays();

            if (days > 0) {
                builder.append(days).append(" ").append("д.").append(" ");
                duration = duration.minusDays(days);
            }

            if (days <= 0L && !(units.contains(ChronoUnit.SECONDS) || units.contains(ChronoUnit.MINUTES) || units.contains(ChronoUnit.HOURS))) {
                builder.append(0).append(" ").append("д.").append(" ");
            }
        }

        if (units.contains(ChronoUnit.HOURS)) {
            long hours = duration.toHours();

            if (hours > 0) {
                builder.append(hours).append(" ").append("ч.").append(" ");
                duration = duration.minusHours(hours);
            }

            if (hours <= 0L && !(units.contains(ChronoUnit.SECONDS) || units.contains(ChronoUnit.MINUTES))) {
                builder.append(0).append(" ").append("ч.").append(" ");
            }
        }

        if (units.contains(ChronoUnit.MINUTES)) {
            long min = duration.toMinutes();

            if (min > 0) {
                builder.append(min).append(" ").append("мин.").append(" ");
                duration = duration.minusMinutes(min);
            }

            if (min <= 0L && !units.contains(ChronoUnit.SECONDS)) {
                builder.append(0).append(" ").append("мин.").append(" ");
            }
        }

        if (units.contains(ChronoUnit.SECONDS)) {
            // getSeconds keeps only whole seconds, so any sub-second part is dropped.
            long sec = duration.getSeconds();

            if (sec > 0) {
                builder.append(sec).append(" ").append("сек.").append(" ");
            }

            // Seconds get a zero only if nothing else was written. With the default units, a zero
            // or negative duration gives "0 сек. ", and exactly one minute gives "1 мин. " with no
            // seconds part.
            if (sec <= 0L && builder.toString().isEmpty()) {
                builder.append(0).append(" ").append("сек.").append(" ");
            }
        }

        return builder.toString();
    }
}
