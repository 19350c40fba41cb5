/*
 * Checks the conversion of durations and calendar dates into server ticks.
 */
package com.bellavel.cristalix.scheduler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellavel.cristalix.util.date.DateUtil;
import com.bellavel.cristalix.util.date.DateZone;

import java.time.LocalDateTime;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class SchedulerTicksTest {

    @Test
    void convertsDurationsAndDatesToTicks() {
        // 1500 ms gives 20 and not 30, so the fractional second is dropped before multiplying by
        // 20 ticks per second.
        assertEquals(20, SchedulerTicks.toTicks(1500, TimeUnit.MILLISECONDS));
        assertEquals(2 * SchedulerTicks.HOUR, SchedulerTicks.toTicks(2, TimeUnit.HOURS));
        // 7 days × 86400 s × 20 ticks = 12096000.
        assertEquals(12096000, SchedulerTicks.WEEK);

        final LocalDateTime now = DateUtil.getDate(DateZone.MOSCOW);
        final long soon = SchedulerTicks.untilDate(DateZone.MOSCOW, now.plusSeconds(60));
        // 60 s ahead is 1200 ticks, and the lower bound allows for the time that passes while the
        // test runs.
        assertTrue(soon >= 1180 && soon <= 1200, "soon " + soon);
        final long past = SchedulerTicks.untilDate(DateZone.MOSCOW, now.minusSeconds(60));
        // A time already passed today counts toward the same time tomorrow: one DAY minus the 60 s
        // already gone, with the same tolerance.
        assertTrue(past >= SchedulerTicks.DAY - 1220 && past <= SchedulerTicks.DAY - 1200, "past " + past);
    }
}
