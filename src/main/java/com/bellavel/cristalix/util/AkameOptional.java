/*
 * Container that treats a null value as empty and any other value as present, much like
 * java.util.Optional. Factories wrap a raw value, a supplier's result or a java Optional; of
 * rejects null, while ofNullable accepts it. get and orElseThrow throw AkameCristalixException
 * when the container is empty, and the orElse forms return a fallback instead. ifPresent and
 * ifAbsent return this so calls can be chained. filter, map and flatMap produce their results
 * without changing this instance.
 */
package com.bellavel.cristalix.util;

import com.bellavel.cristalix.AkameCristalixException;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AkameOptional<T> {

    /**
     * Null means empty, and the field is final, so an instance never switches between present and
     * empty.
     */
    private final T value;

    private AkameOptional(@Nullable T value) {
        this.value = value;
    }

    @NotNull
    public static <T> AkameOptional<T> empty() {
        return new AkameOptional<>(null);
    }

    @NotNull
    public static <T> AkameOptional<T> of(@NotNull T value) {
        // This check runs at runtime because @NotNull is only an annotation. A null argument
        // throws here instead of producing an empty instance.
        if (value == null)
            throw new AkameCristalixException();
        return new AkameOptional<>(value);
    }

    @NotNull
    public static <T> AkameOptional<T> of(@NotNull Supplier<T> value) {
        // The supplier is called at once, and its result goes through the same null check, so a
        // supplier that returns null throws.
        return of(value.get());
    }

    @NotNull
    public static <T> AkameOptional<T> ofNullable(@Nullable T value) {
        return new AkameOptional<>(value);
    }

    @NotNull
    public static <T> AkameOptional<T> ofNullable(@NotNull Supplier<T> value) {
        return ofNullable(value.get());
    }

    @NotNull
    public static <T> AkameOptional<T> ofOptional(@NotNull Optional<T> value) {
        // Unwrapping with orElse(null) turns an empty Optional into an empty instance of this
        // class.
        return ofNullable(value.orElse(null));
    }

    @NotNull
    public T get() {
        if (this.value == null)
            throw new AkameCristalixException("Value not present!");
        return this.value;
    }

    @Nullable
    public T orElse(@Nullable T value) {
        return isPresent()? this.value: value;
    }

    @Nullable
    public T orElseGet(@NotNull Supplier<T> valueSupplier) {
        return isPresent()? this.value: valueSupplier.get();
    }

    @NotNull
    public T orElseThrow(@NotNull Supplier<Throwable> causeSupplier) {
        // The supplied Throwable is passed into a new AkameCristalixException, and that wrapper is
        // what gets thrown.
        if (!isPresent())
            throw new AkameCristalixException(causeSupplier.get());
        return this.value;
    }

    public boolean isPresent() {
        return this.value != null;
    }

    @NotNull
    public AkameOptional<T> ifPresent(@NotNull Consumer<T> consumer) {
        if (isPresent())
            consumer.accept(this.value);
        return this;
    }

    @NotNull
    public AkameOptional<T> ifAbsent(@NotNull Runnable runnable) {
        if (!isPresent())
            runnable.run();
        return this;
    }

    @NotNull
    public AkameOptional<T> filter(@NotNull Predicate<T> predicate) {
        if (!isPresent())
            return this;
        // A present value that fails the predicate gives a new empty instance. One that passes
        // gives back this same object.
        return predicate.test(this.value)? this: empty();
    }

    @NotNull
    public <U> AkameOptional<U> map(@NotNull Function<T, U> mapper) {
        if (!isPresent())
            return empty();
        // The result goes through ofNullable, so a mapper that returns null gives an empty
        // instance instead of throwing.
        return ofNullable(mapper.apply(this.value));
    }

    @NotNull
    public <U> AkameOptional<U> flatMap(@NotNull Function<T, AkameOptional<U>> mapper) {
        if (!isPresent())
            return empty();
        // The mapper's result is returned as it is, without any further wrapping.
        return mapper.apply(this.value);
    }

    @NotNull
    public Optional<T> optional() {
        return Optional.ofNullable(this.value);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AkameOptional<?> that = (AkameOptional<?>) o;

        // Equality compares only the held values, so any two empty instances are equal.
        return new EqualsBuilder()
                .append(value, that.value)
                .isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .append(value)
                .toHashCode();
    }

    @NotNull
    @Override
    public String toString() {
        // The empty case returns a fixed text. A present value is printed through its own
        // toString.
        if (!isPresent())
            return "Present.empty";
        return "Present{" +
                "value=" + this.value +
                '}';
    }

}
