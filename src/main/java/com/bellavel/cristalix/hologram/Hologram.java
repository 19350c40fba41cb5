package com.bellavel.cristalix.hologram;

import com.bellavel.cristalix.util.AkameOptional;
import com.bellavel.cristalix.util.position.Position;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Lines over a base position, with the click callable and updater its lines fall back to.
 */
public class Hologram {

    private final Position position;
    private final HologramLines lines;
    private final HologramClickCallable callable;
    private final HologramUpdater updater;
    private boolean created;

    Hologram(@NotNull Position position,
             @NotNull HologramLines lines,
             @Nullable HologramClickCallable callable,
             @Nullable HologramUpdater updater) {
        this.position = position;
        this.lines = lines;
        this.callable = callable;
        this.updater = updater;
        lines.setHologram(this);
    }

    @NotNull
    public HologramLines getLines() {
        return lines;
    }

    @NotNull
    public Position getPosition() {
        return position;
    }

    public boolean isCreated() {
        return created;
    }

    public void create() {
        lines.forEach(HologramLine::create);
        this.created = true;
    }

    public void remove() {
        lines.stream().filter(HologramLine::isCreated).forEach(HologramLine::remove);
        this.created = false;
    }

    @NotNull
    public AkameOptional<HologramClickCallable> getClickCallable() {
        return AkameOptional.ofNullable(callable);
    }

    @NotNull
    public AkameOptional<HologramUpdater> getUpdater() {
        return AkameOptional.ofNullable(updater);
    }

    /**
     * The lines are left out: they include this hologram.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Hologram that = (Hologram) o;
        return new EqualsBuilder()
                .append(position, that.position)
                .append(callable, that.callable)
                .append(updater, that.updater)
                .isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .append(position)
                .append(callable)
                .append(updater)
                .toHashCode();
    }
}
