package com.bellavel.cristalix.hologram;

import com.bellavel.cristalix.api.Creatable;
import com.bellavel.cristalix.util.position.Position;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntFunction;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The lines get indexes in the order given, from 0 at the base position upward.
 */
public class HologramBuilder implements Creatable<Hologram> {

    /**
     * Height between two lines.
     */
    static final double SPACING = 0.25;

    private final Plugin plugin;
    private final List<IntFunction<HologramLine>> lines = new ArrayList<>();
    private Position position;
    private HologramClickCallable callable;
    private HologramUpdater updater;

    HologramBuilder(@NotNull Plugin plugin) {
        this.plugin = plugin;
    }

    @NotNull
    public HologramBuilder position(@NotNull Position position) {
        this.position = position;
        return this;
    }

    @NotNull
    public HologramBuilder line(@NotNull String text) {
        return line(text, null, null);
    }

    @NotNull
    public HologramBuilder line(@NotNull String text,
                                @Nullable HologramClickCallable callable,
                                @Nullable HologramUpdater updater) {
        lines.add(index -> new HologramLineImpl(plugin, HologramUtil.getPosition(position, index, SPACING),
                index, text, callable, updater));
        return this;
    }

    /**
     * Used by lines that have no callable of their own.
     */
    @NotNull
    public HologramBuilder clickCallable(@Nullable HologramClickCallable callable) {
        this.callable = callable;
        return this;
    }

    /**
     * Used by lines that have no updater of their own.
     */
    @NotNull
    public HologramBuilder updater(@Nullable HologramUpdater updater) {
        this.updater = updater;
        return this;
    }

    @NotNull
    @Override
    public Hologram create() {
        HologramLines hologramLines = new HologramLines();
        for (int index = 0; index < lines.size(); index++) {
            hologramLines.add(lines.get(index).apply(index));
        }
        return new Hologram(position, hologramLines, callable, updater);
    }
}
