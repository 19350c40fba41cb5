/*
 * Mutable holder for the bar width and the filled and empty segment strings. A consumer fills it,
 * and ProgressFormatImpl reads it once.
 */
package com.bellavel.cristalix.util.progress;

import org.jetbrains.annotations.NotNull;

public final class ProgressFormatBuilder {

    /**
     * Fields left unset stay 0 and null, and nothing checks them before the implementation copies
     * them.
     */
    private int size;
    private String yes;
    private String no;

    ProgressFormatBuilder() {

    }

    public @NotNull ProgressFormatBuilder size(int size) {
        this.size = size;
        return this;
    }

    public @NotNull ProgressFormatBuilder yes(@NotNull String yes) {
        this.yes = yes;
        return this;
    }

    public @NotNull ProgressFormatBuilder no(@NotNull String no) {
        this.no = no;
        return this;
    }

    int getSize() {
        return size;
    }

    @NotNull String getYes() {
        return yes;
    }

    @NotNull String getNo() {
        return no;
    }

}
