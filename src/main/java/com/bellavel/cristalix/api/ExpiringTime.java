/*
 * Remaining-time counter with a default one-step countdown.
 */
package com.bellavel.cristalix.api;

public interface ExpiringTime {

    long getTime();

    void setTime(final long time);

    /**
     * Counts down only while the value is above 1, so 3 becomes 2, then 1. At 1 or below it
     * returns false and leaves the value as it is.
     */
    default boolean subtractTime() {
        final long time = getTime();
        if (time > 1L) {
            setTime(time - 1L);
            return true;
        }
        return false;
    }

}
