/*
 * Hands out one shared, stateless formatter per java.time type (date-time, time, date), each an
 * enum constant and so a singleton. Formatting is shared by all three through the Formatter
 * interface, which passes any TemporalAccessor to DateTimeFormatter.format. Only parsing differs,
 * because each type has its own static parse method. The DateFormat overloads unwrap
 * getTimeFormat() and call the DateTimeFormatter overloads.
 */
package com.bellavel.cristalix.util.date;

import com.bellavel.cristalix.AkameCristalixException;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;

import org.jetbrains.annotations.NotNull;

public class DateFormatter {
    /**
     * Throwing here keeps the class from being instantiated, even through reflection.
     */
    private DateFormatter() {
        throw new AkameCristalixException();
    }

    @NotNull
    public static Formatter<LocalDateTime> dateTimeFormatter() {
        return DateTimeFormatterImpl.INST;
    }

    @NotNull
    public static Formatter<LocalTime> timeFormatter() {
        return TimeFormatterImpl.INST;
    }

    @NotNull
    public static Formatter<LocalDate> dateFormatter() {
        return DateFormatterImpl.INST;
    }

    enum DateTimeFormatterImpl implements Formatter<LocalDateTime> {
        INST;

        @Override
        @NotNull
        public LocalDateTime parse(@NotNull String string, @NotNull DateTimeFormatter formatter) {
            return LocalDateTime.parse(string, formatter);
        }
    }

    enum TimeFormatterImpl implements Formatter<LocalTime> {
        INST;

        @Override
        @NotNull
        public LocalTime parse(@NotNull String string, @NotNull DateTimeFormatter formatter) {
            return LocalTime.parse(string, formatter);
        }
    }

    enum DateFormatterImpl implements Formatter<LocalDate> {
        INST;

        @Override
        @NotNull
        public LocalDate parse(@NotNull String string, @NotNull DateTimeFormatter formatter) {
            return LocalDate.parse(string, formatter);
        }
    }

    /**
     * format throws DateTimeException when the pattern needs a field the value lacks, such as a
     * date pattern applied to a LocalTime. parse throws DateTimeParseException when the text does
     * not match the pattern.
     */
    public interface Formatter<T extends TemporalAccessor> {
        @NotNull
        default String format(@NotNull T time, @NotNull DateFormat format) {
            return format(time, format.getTimeFormat());
        }

        @NotNull
        default String format(@NotNull T time, @NotNull DateTimeFormatter formatter) {
            return formatter.format(time);
        }

        @NotNull
        default T parse(@NotNull String string, @NotNull DateFormat format) {
            return parse(string, format.getTimeFormat());
        }

        @NotNull
        T parse(@NotNull String string, @NotNull DateTimeFormatter formatter);
    }
}
