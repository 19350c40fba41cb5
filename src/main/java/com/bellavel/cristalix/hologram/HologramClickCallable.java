package com.bellavel.cristalix.hologram;

import java.util.function.BiConsumer;

import org.bukkit.entity.Player;

/**
 * Runs when a player clicks a hologram line, given that player and that line.
 */
public interface HologramClickCallable extends BiConsumer<Player, HologramLine> {
}
