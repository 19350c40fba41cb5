/*
 * Pairs a holder string with a function that turns a value into replacement text, so the holder
 * can be filled in or restored. Plain strings are edited directly with String.replace. A Message
 * is wrapped in an AdaptiveMessage and given the holder and replacement pair, and undo hands the
 * same pair over in reverse. create returns the default PlaceholderImpl.
 */
package com.bellavel.cristalix.placeholder;

import com.bellavel.cristalix.message.AdaptiveMessage;
import com.bellavel.cristalix.message.Message;

import java.util.function.BiFunction;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;

public interface Placeholder<T> extends BiFunction<Message, T, AdaptiveMessage> {

    @NotNull
    static <T> Placeholder<T> create(@NotNull String holder, @NotNull Function<T, String> applier) {
        return new PlaceholderImpl<>(holder, applier);
    }

    @NotNull
    String getHolder();

    @NotNull
    Function<T, String> getApplier();


    default boolean isAvailable(@NotNull String message) {
        return message.contains(getHolder());
    }

    default boolean isAvailable(@NotNull Message message) {
        return message.toRawText()
                      .contains(getHolder());
    }

    @NotNull
    default String apply(@NotNull String message, @NotNull T value) {
        // Every literal occurrence of the holder is replaced.
        return message.replace(getHolder(), getApplier().apply(value));
    }

    @Override
    @NotNull
    default AdaptiveMessage apply(@NotNull Message message, @NotNull T value) {
        return AdaptiveMessage.create(message)
                              .placeholder(getHolder(), getApplier().apply(value));
    }

    /**
     * Any text equal to the rendered value becomes the holder, even text that never came from
     * apply: with holder name and value Steve, "Steve met Steve" becomes "name met name".
     */
    @NotNull
    default String undo(@NotNull String message, @NotNull T value) {
        return message.replace(getApplier().apply(value), getHolder());
    }

    @NotNull
    default AdaptiveMessage undo(@NotNull AdaptiveMessage message, @NotNull T value) {
        return message.placeholder(getApplier().apply(value), getHolder());
    }
}
