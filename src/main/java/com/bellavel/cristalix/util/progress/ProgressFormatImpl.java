/*
 * Immutable bar renderer built from a snapshot of the builder's values.
 */
package com.bellavel.cristalix.util.progress;

import org.jetbrains.annotations.NotNull;

class ProgressFormatImpl implements ProgressFormat {

    private final int size;
    private final String yes;
    private final String no;

    ProgressFormatImpl(@NotNull ProgressFormatBuilder builder) {
        this.size = builder.getSize();
        this.yes = builder.getYes();
        this.no = builder.getNo();
    }

    @Override
    public @NotNull String formatProgress(@NotNull ProgressState state) {
        StringBuilder builder = new StringBuilder();
        // The number of filled segments is current divided by the width of one segment, truncated.
        // For example, size 10, maximum 100 and current 35 give 35 / 10.0 = 3.5, so 3. The loop
        // counts step down and writes yes three times, then no seven times. With size 0 the loop
        // never runs and the result is empty.
        int step = (int) (state.getCurrent() / (state.getMaximum() / size));

        for (int i = 1; i <= size; i++, step--) builder.append(step > 0 ? yes : no);

        return builder.toString();
    }

    @Override
    public @NotNull String toString() {
        return "ProgressFormatImpl{" +
                "size=" + size +
                ", yes='" + yes + '\'' +
                ", no='" + no + '\'' +
                '}';
    }

}
