/*
 * Renders a ProgressState as a text bar. The factory hands a new builder to the caller's consumer,
 * then copies the result into an immutable implementation.
 */
package com.bellavel.cristalix.util.progress;

import java.util.function.Consumer;

import org.jetbrains.annotations.NotNull;

public interface ProgressFormat {

    static @NotNull ProgressFormat createProgressFormat(@NotNull Consumer<ProgressFormatBuilder> configuration) {
        ProgressFormatBuilder builder = new ProgressFormatBuilder();
        configuration.accept(builder);
        return new ProgressFormatImpl(builder);
    }

    @NotNull String formatProgress(@NotNull ProgressState state);

}
