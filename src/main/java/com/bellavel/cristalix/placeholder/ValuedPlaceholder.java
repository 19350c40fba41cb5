/*
 * Binds a placeholder to one fixed value, so callers can apply or undo it without passing the
 * value each time. The constructor copies the holder and applier out of the given placeholder. The
 * one-argument apply and undo methods then make the same replace and placeholder calls as
 * Placeholder, using the stored value. Equality and hashing add the value to whatever
 * PlaceholderImpl compares.
 */
package com.bellavel.cristalix.placeholder;

import com.bellavel.cristalix.message.AdaptiveMessage;
import com.bellavel.cristalix.message.Message;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ValuedPlaceholder<T> extends PlaceholderImpl<T> {

    private final T value;


    /**
     * Private, so instances are made only through create.
     */
    private ValuedPlaceholder(@NotNull Placeholder<T> placeholder, @NotNull T value) {
        super(placeholder.getHolder(), placeholder.getApplier());
        this.value = value;
    }

    @NotNull
    public static <T> ValuedPlaceholder<T> create(@NotNull Placeholder<T> placeholder, @NotNull T value) {
        return new ValuedPlaceholder<>(placeholder, value);
    }

    @NotNull
    public T getValue() {
        return this.value;
    }

    @NotNull
    public String apply(@NotNull String message) {
        return message.replace(getHolder(), getApplier().apply(getValue()));
    }

    @NotNull
    public AdaptiveMessage apply(@NotNull Message message) {
        return AdaptiveMessage.create(message)
                              .placeholder(getHolder(), getApplier().apply(getValue()));
    }

    @NotNull
    public String undo(@NotNull String message) {
        return message.replace(getApplier().apply(getValue()), getHolder());
    }

    @NotNull
    public AdaptiveMessage undo(@NotNull AdaptiveMessage message) {
        return message.placeholder(getApplier().apply(getValue()), getHolder());
    }


    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        // Subclasses are accepted too; the value is compared here and the rest is left to
        // PlaceholderImpl.equals.
        if (!(o instanceof ValuedPlaceholder)) return false;

        final ValuedPlaceholder<?> that = (ValuedPlaceholder<?>) o;

        return new EqualsBuilder()
                .appendSuper(super.equals(o))
                .append(value, that.value)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Combines the super hash with the value, the same parts that equals compares.
        return new HashCodeBuilder(17, 37)
                .appendSuper(super.hashCode())
                .append(value)
                .toHashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "ValuedPlaceholder{" +
                "value=" + value +
                "} " + super.toString();
    }
}
