/*
 * Contract for objects that belong to a single non-null Player.
 */
package com.bellavel.cristalix.api;

import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

@FunctionalInterface
public interface Ownable {

    @NotNull
    Player getOwner();

}
