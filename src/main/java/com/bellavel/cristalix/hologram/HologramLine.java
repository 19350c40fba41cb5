package com.bellavel.cristalix.hologram;

import com.bellavel.cristalix.util.AkameOptional;
import com.bellavel.cristalix.util.position.Position;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Pig;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One line of a hologram at its index; index 0 stands at the hologram's position.
 */
public interface HologramLine {

    boolean isCreated();

    void create();

    void remove();

    @NotNull
    Hologram getHologram();

    int getIndex();

    void setIndex(int index);

    @NotNull
    Position getPosition();

    @NotNull
    String getText();

    void setText(@NotNull String text);

    @NotNull
    AkameOptional<HologramClickCallable> getClickCallable();

    void setClickCallable(@Nullable HologramClickCallable callable);

    @NotNull
    AkameOptional<HologramUpdater> getUpdater();

    void setUpdater(@Nullable HologramUpdater updater);

    @NotNull
    AkameOptional<ArmorStand> getStandHandleEntity();

    @NotNull
    AkameOptional<Pig> getClickHandleEntity();
}
