/*
 * Contract for a date pattern: each implementation returns the java.time formatter used both to
 * format and to parse dates.
 */
package com.bellavel.cristalix.util.date;

import java.time.format.DateTimeFormatter;

import org.jetbrains.annotations.NotNull;

/**
 * A named date pattern that {@link DateFormatter.Formatter} formats and parses with.
 */
public interface DateFormat {

    @NotNull
    DateTimeFormatter getTimeFormat();
}
