/*
 * Holds one instance of each formatter, created on first request and reused afterwards. common
 * gives abbreviations, and detailed gives declined full words.
 */
package com.bellavel.cristalix.util.date.parser;

import org.jetbrains.annotations.NotNull;

public final class DurationParsers {

    private static DurationParser common;
    private static DurationParser detailed;

    private DurationParsers() {
        throw new UnsupportedOperationException();
    }

    @NotNull
    public static DurationParser common() {
        if (common == null) {
            common = new CommonDurationParser();
        }

        return common;
    }

    public static DurationParser detailed() {
        if (detailed == null) {
            detailed = new DetailedDurationParser();
        }

        return detailed;
    }
}
