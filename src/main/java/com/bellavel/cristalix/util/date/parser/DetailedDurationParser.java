/*
 * Uses the same greedy breakdown as CommonDurationParser (360-day years, 30-day months, 7-day
 * weeks, each printed amount subtracted before the next unit), but writes full Russian words
 * chosen by calculateDeclensionGroup. Group 1 takes the singular, group 3 the form for endings 2
 * to 4, and group 2 the rest. So 21 hours prints "21 час", 22 hours prints "22 часа" and 11 hours
 * prints "11 часов". The result keeps a trailing space.
 */
package com.bellavel.cristalix.util.date.parser;

import java.time.Duration;
import java.time.temporal.ChronoUnit;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

class DetailedDurationParser extends AbstractDurationParser {
    @Override
    @NotNull
    public String formatDuration(@NotNull Duration duration, @NotNull Set<ChronoUnit> units) {
        StringBuilder builder = new StringBuilder();

        if (units.contains(ChronoUnit.YEARS)) {
            long years = duration.toDays() / 30L / 12L;

            if (years > 0) {
                int group = calculateDeclensionGroup(years);
                // The zero placeholders below use the group-2 word, which is the group
                // calculateDeclensionGroup gives for 0.
                builder.append(years).append(" ").append(group == 1 ? "год" : (group == 2 ? "лет" : "года")).append(" ");
                duration = duration.minusDays(years * 30L * 12L);
            }

            // As in the short form, a zero year appears only when years is the sole unit.
            if (years <= 0L && !units.contains(ChronoUnit.SECONDS)) {
                if (units.size() == 1) {
                    builder.append(0).append(" ").append("лет").append(" ");
                }
            }
        }

        if (units.contains(ChronoUnit.MONTHS)) {
            long months = duration.toDays() / 30L;

            if (months > 0) {
                int group = calculateDeclensionGroup(months);
                builder.append(months).append(" ").append(group == 1 ? "месяц" : (group == 2 ? "месяцев" : "месяца")).append(" ");
                duration = duration.minusDays(months * 30L);
            }

            // Months, weeks, days, hours and minutes write a zero only when no smaller selected
            // unit follows. For 10 days with months and weeks the result is "1 неделя ": the
            // months part is skipped and the 3 remaining days are dropped.
            if (months <= 0L && !(units.contains(ChronoUnit.SECONDS) || units.contains(ChronoUnit.MINUTES) || units.contains(ChronoUnit.HOURS) || units.contains(ChronoUnit.DAYS) || units.contains(ChronoUnit.WEEKS))) {
                builder.append(0).append(" ").append("месяцев").append(" ");
            }
        }

        if (units.contains(ChronoUnit.WEEKS)) {
            // Weeks come from whatever the months left. For 45 days with months, weeks and days
            // the result is "1 месяц 2 недели 1 день ".
            long weeks = duration.toDays() / 7L;

            if (weeks > 0) {
                int group = calculateDeclensionGroup(weeks);
                builder.append(weeks).append(" ").append(group == 1 ? "неделя" : (group == 2 ? "недель" : "недели")).append(" ");
                duration = duration.minusDays(weeks * 7L);
            }

            if (weeks <= 0L && !(units.contains(ChronoUnit.SECONDS) || units.contains(ChronoUnit.MINUTES) || units.contains(ChronoUnit.HOURS) || units.contains(ChronoUnit.DAYS))) {
                builder.append(0).append(" ").append("недель").append(" ");
            }
        }

        if (units.contains(ChronoUnit.DAYS)) {
            long days = duration.toDays();

            if (days > 0) {
                int group = calculateDeclensionGroup(days);
                builder.append(days).append(" ").append(group == 1 ? "день" : (group == 2 ? "дней" : "дня")).append(" ");
                duration = duration.minusDays(days);
            }

            if (days <= 0L && !(units.contains(ChronoUnit.SECONDS) || units.contains(ChronoUnit.MINUTES) || units.contains(ChronoUnit.HOURS))) {
                builder.append(0).append(" ").append("дней").append(" ");
            }
        }

        if (units.contains(ChronoUnit.HOURS)) {
            long hours = duration.toHours();

            if (hours > 0) {
                int group = calculateDeclensionGroup(hours);
                builder.append(hours).append(" ").append(group == 1 ? "час" : (group == 2 ? "часов" : "часа")).append(" ");
                duration = duration.minusHours(hours);
            }

            if (hours <= 0L && !(units.contains(ChronoUnit.SECONDS) || units.contains(ChronoUnit.MINUTES))) {
                builder.append(0).append(" ").append("часов").append(" ");
            }
        }

        if (units.contains(ChronoUnit.MINUTES)) {
            long min = duration.toMinutes();

            if (min > 0) {
                int group = calculateDeclensionGroup(min);
                builder.append(min).append(" ").append(group == 1 ? "минута" : (group == 2 ? "минут" : "минуты")).append(" ");
                duration = duration.minusMinutes(min);
            }

            if (min <= 0L && !units.contains(ChronoUnit.SECONDS)) {
                builder.append(0).append(" ").append("минут").append(" ");
            }
        }

        if (units.contains(ChronoUnit.SECONDS)) {
            // getSeconds drops the nanosecond part, so 1.9 seconds prints "1 секунда".
            long sec = duration.getSeconds();

            if (sec > 0) {
                int group = calculateDeclensionGroup(sec);
                builder.append(sec).append(" ").append(group == 1 ? "секунда" : (group == 2 ? "секунд" : "секунды")).append(" ");
            }

            // This zero appears only when nothing else was written, so a zero or negative duration
            // with the default units becomes "0 секунд ".
            if (sec <= 0L && builder.toString().isEmpty()) {
                builder.append(0).append(" ").append("секунд").append(" ");
            }
        }

        return builder.toString();
    }
}
