/*
 * Checks duration parsing and Russian formatting, Moscow-based current dates, formatting and
 * parsing through DateFormat patterns, and the system-time helpers.
 */
package com.bellavel.cristalix.util.date;

import com.bellavel.cristalix.util.date.parser.DurationParsers;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class DateTest {

    @Test
    void durations() {
        Duration duration = DurationParsers.common().parseDuration("2hours 30minutes 5seconds");
        // 2 h 30 min 5 s is 9005 seconds.
        assertEquals(Duration.ofSeconds(2 * 3600 + 30 * 60 + 5), duration);
        assertEquals("2 ч. 30 мин. 5 сек. ", DurationParsers.common().formatDuration(duration));
        // Passing units limits the output to those units, so the 5 seconds are left out. Every
        // unit is followed by a trailing space.
        assertEquals("2 часа 30 минут ", DurationParsers.detailed().formatDuration(duration, ChronoUnit.HOURS, ChronoUnit.MINUTES));
        // 45 hours split into days and hours is 1 day and 21 hours.
        assertEquals("1 день 21 час ", DurationParsers.detailed().formatDuration(Duration.ofHours(45), ChronoUnit.DAYS, ChronoUnit.HOURS));
    }

    @Test
    void datesFormattingAndEpoch() {
        LocalDateTime moscow = LocalDateTime.now(ZoneId.of("Europe/Moscow"));
        // The zone-free getDate() is compared with Moscow time, with a tolerance of 5 seconds.
        assertTrue(Duration.between(moscow, DateUtil.getDate()).abs().getSeconds() < 5);

        DateFormat format = () -> DateTimeFormatter.ofPattern("HH:mm dd.MM.yyyy");
        LocalDateTime time = LocalDateTime.of(2024, 3, 9, 17, 45);
        assertEquals("17:45 09.03.2024", DateFormatter.dateTimeFormatter().format(time, format));
        assertEquals(time, DateFormatter.dateTimeFormatter().parse("17:45 09.03.2024", format));
        assertEquals(LocalDate.of(2024, 3, 9), DateFormatter.dateFormatter().parse("2024-03-09", DateTimeFormatter.ISO_LOCAL_DATE));

        long seconds = System.currentTimeMillis() / 1000;
        assertTrue(Math.abs(SystemTime.inSeconds() - seconds) <= 1);
        // Days are whole hours divided by 24, truncated.
        assertEquals(SystemTime.inHours() / 24, SystemTime.inDays());
        assertEquals(LocalDate.now(), SystemTime.inDate());
    }
}
