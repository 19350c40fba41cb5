/*
 * Supplies parsing and the Russian plural choice to both formatters, which only implement
 * formatDuration.
 */
package com.bellavel.cristalix.util.date.parser;

import java.time.Duration;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

abstract class AbstractDurationParser implements DurationParser {
    private final Map<String, Duration> durationMap = new HashMap<>();

    /**
     * ChronoUnit gives estimated lengths for years (365.2425 days) and months (a twelfth of that),
     * not the 360 and 30 days the formatters use.
     */
    AbstractDurationParser() {
        this.durationMap.put("years", ChronoUnit.YEARS.getDuration());
        this.durationMap.put("months", ChronoUnit.MONTHS.getDuration());
        this.durationMap.put("weeks", ChronoUnit.WEEKS.getDuration());
        this.durationMap.put("days", ChronoUnit.DAYS.getDuration());
        this.durationMap.put("hours", ChronoUnit.HOURS.getDuration());
        this.durationMap.put("minutes", ChronoUnit.MINUTES.getDuration());
        this.durationMap.put("seconds", ChronoUnit.SECONDS.getDuration());
    }

    // Russian plural form: 1 - singular, 3 - few (ends in 2..4), 2 - many
    int calculateDeclensionGroup(long n) {
        long k = n % 10;
        long m = n % 100;
        // Worked: 21 gives k=1, m=21, group 1; 12 gives m=12, group 2; 22 gives group 3; 0 gives
        // group 2.
        return k == 0 || k >= 5 || m >= 11 && m <= 20 ? 2 : k == 1 ? 1 : 3;
    }

    @Override
    @NotNull
    public Duration parseDuration(@NotNull String time) {
        Duration duration = Duration.ZERO;

        // Tokens are split on single spaces, and each must be a number joined to an English unit,
        // as in "2days 3hours", which gives 51 hours. Tokens that match no unit, including the
        // empty ones from double spaces, are skipped. An empty or non-numeric prefix makes
        // Long.parseLong throw NumberFormatException.
        for (String value : time.toLowerCase().split(" ")) {
            // No key is a suffix of another, so the unordered HashMap iteration cannot change
            // which unit matches.
            for (String got : this.durationMap.keySet()) {
                if (value.endsWith(got)) {
                    duration = duration.plus(this.durationMap.get(got).multipliedBy(Long.parseLong(value.substring(0, value.length() - got.length()))));
                    break;
                }
            }
        }

        return duration;
    }
}
