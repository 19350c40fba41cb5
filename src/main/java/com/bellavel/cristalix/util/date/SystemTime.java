/*
 * Reads the system clock in several forms, and each call reads it anew, so two calls may fall on
 * either side of a tick. The counters are whole units since the Unix epoch, cut down by integer
 * division, so the days are UTC days and not local ones. The date and time views use the JVM
 * default zone, unlike DateUtil, whose default is Moscow.
 */
package com.bellavel.cristalix.util.date;

import com.bellavel.cristalix.AkameCristalixException;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;

import org.jetbrains.annotations.NotNull;

public class SystemTime {
    private SystemTime() {
        throw new AkameCristalixException();
    }

    public static long inSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    public static long inMinutes() {
        return inSeconds() / 60L;
    }

    public static long inHours() {
        return inMinutes() / 60L;
    }

    public static long inDays() {
        return inHours() / 24L;
    }

    @NotNull
    public static Duration inDuration() {
        // This is time elapsed since the epoch, not an interval between two events.
        return Duration.ofMillis(System.currentTimeMillis());
    }

    @NotNull
    public static LocalDateTime inDateTime() {
        return Instant.ofEpochMilli(System.currentTimeMillis()).atZone(ZoneId.systemDefault()).toLocalDateTime();
    }

    @NotNull
    public static LocalDate inDate() {
        return Instant.ofEpochMilli(System.currentTimeMillis()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    @NotNull
    public static LocalTime inTime() {
        return Instant.ofEpochMilli(System.currentTimeMillis()).atZone(ZoneId.systemDefault()).toLocalTime();
    }
}
