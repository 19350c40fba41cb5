package com.bellavel.cristalix.hologram;

import com.bellavel.cristalix.api.Cancelable;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

/**
 * Gives one shared hologram service plus one service per plugin; cancelling cancels them all.
 */
public interface AkameHologramService extends Cancelable {

    @NotNull
    HologramService getCommonService();

    @NotNull
    HologramService getService(@NotNull Plugin plugin);
}
