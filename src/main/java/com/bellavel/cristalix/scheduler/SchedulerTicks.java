/*
 * Converts durations and wall-clock target times into tick counts at 20 ticks per second, counting
 * whole seconds throughout.
 */
package com.bellavel.cristalix.scheduler;

import com.bellavel.cristalix.util.date.DateUtil;
import com.bellavel.cristalix.util.date.DateZone;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class SchedulerTicks {
    public static final long SECOND = 20;
    public static final long MINUTE = SECOND * 60;
    public static final long HOUR = MINUTE * 60;
    public static final long DAY = HOUR * 24;
    public static final long WEEK = DAY * 7;

    private SchedulerTicks() {
        throw new UnsupportedOperationException();
    }

    public static long toTicks(final long duration, @NotNull final TimeUnit unit) {
        // TimeUnit.toSeconds truncates, so 1500 milliseconds gives 1 second, or 20 ticks, and
        // anything under a second gives 0.
        return unit.toSeconds(duration) * SECOND;
    }

    public static long untilDate(@NotNull final LocalDateTime time) {
        return untilDate(DateZone.MOSCOW, time);
    }

    public static long untilDate(@NotNull final DateZone zone, @NotNull LocalDateTime time) {
        final LocalDateTime now = DateUtil.getDate(zone);
        long until = now.until(time, ChronoUnit.SECONDS);

        // A target at or before now is moved forward one day at a time until it lies ahead.
        // Example: if now is 12:00 and the target is 09:00, it becomes 09:00 tomorrow, which is
        // 75600 seconds or 1512000 ticks.
        while (until <= 0) {
            time = time.plusDays(1);
            until = now.until(time, ChronoUnit.SECONDS);
        }

        return until * SECOND;
    }
}
