/*
 * Creates, finds and drops nametags by player, and can be cancelled. The Builder overload calls
 * create on every use, so each call passes a fresh options object and therefore a new map key.
 */
package com.bellavel.cristalix.nametag;

import com.bellavel.cristalix.api.Cancelable;

import java.util.stream.Stream;

import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NametagService extends Cancelable {

    @NotNull
    Nametag createNametag(@NotNull final Player player, @NotNull final NametagOptions options);

    @NotNull
    default Nametag createNametag(@NotNull final Player player, @NotNull final NametagOptions.Builder options){
        return createNametag(player, options.create());
    }

    @Nullable
    Nametag getNametag(@NotNull final Player player);

    @Nullable
    Nametag removeNametag(@NotNull final Player player);

    @NotNull
    Stream<Nametag> getNametags();

}
