package com.bellavel.cristalix.placeholder;

import java.util.function.Function;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PlaceholderImpl<T> implements Placeholder<T> {

    private final String holder;
    private final Function<T, String> applier;

    PlaceholderImpl(@NotNull String holder, @NotNull Function<T, String> applier) {
        this.holder = holder;
        this.applier = applier;
    }

    @Override
    @NotNull
    public String getHolder() {
        return this.holder;
    }

    @Override
    @NotNull
    public Function<T, String> getApplier() {
        return this.applier;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final PlaceholderImpl<?> that = (PlaceholderImpl<?>) o;

        return new EqualsBuilder()
                .append(holder, that.holder)
                .append(applier, that.applier)
                .isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .append(holder)
                .append(applier)
                .toHashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "PlaceholderImpl{" +
                "holder='" + holder + '\'' +
                ", applier=" + applier +
                '}';
    }
}
