/*
 * Reads the current wall-clock date and time in a chosen DateZone, with Moscow as the default. The
 * zone offset is not kept in the LocalDateTime result.
 */
package com.bellavel.cristalix.util.date;

import com.bellavel.cristalix.AkameCristalixException;

import java.time.LocalDateTime;

import org.jetbrains.annotations.NotNull;

public final class DateUtil {
    private DateUtil() {
        throw new AkameCristalixException();
    }

    @NotNull
    public static LocalDateTime getDate() {
        return getDate(DateZone.MOSCOW);
    }

    @NotNull
    public static LocalDateTime getDate(@NotNull DateZone zone) {
        return LocalDateTime.now(zone.getIdentifier());
    }
}
