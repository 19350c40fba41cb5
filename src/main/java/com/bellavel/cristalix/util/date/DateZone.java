/*
 * Lists the time zones the program works in, each built once from a region id. ZoneId.of fails
 * while the enum is initialised if an id is invalid.
 */
package com.bellavel.cristalix.util.date;

import com.bellavel.cristalix.api.Identifiable;

import java.time.ZoneId;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;

public enum DateZone implements Identifiable<ZoneId> {
    MOSCOW("Europe/Moscow");

    private final TimeZone zone;

    DateZone(@NotNull String id) {
        this.zone = TimeZone.getTimeZone(ZoneId.of(id));
    }

    @Override
    @NotNull
    public ZoneId getIdentifier() {
        // Converts the stored TimeZone back to a ZoneId on every call.
        return zone.toZoneId();
    }

    @NotNull
    public TimeZone getZone() {
        return zone;
    }

    @Override
    @NotNull
    public String toString() {
        return "DateZone{" +
                "zone=" + zone +
                '}' +
                " " + super.toString();
    }
}
