package com.bellavel.cristalix.hologram;

import com.bellavel.cristalix.util.key.UniqueKey;
import com.bellavel.cristalix.util.position.Position;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A key equal for equal positions.
 */
public final class PositionHologramKey implements UniqueKey {

    private final Position position;

    private PositionHologramKey(@NotNull Position position) {
        this.position = position;
    }

    @NotNull
    public static PositionHologramKey wrap(@NotNull Position position) {
        return new PositionHologramKey(position);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return new EqualsBuilder().append(position, ((PositionHologramKey) o).position).isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37).append(position).toHashCode();
    }
}
