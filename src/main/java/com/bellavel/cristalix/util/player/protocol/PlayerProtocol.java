package com.bellavel.cristalix.util.player.protocol;

import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

/**
 * Player protocol interface.
 * Used for sending packets:
 * {@link #sendPacket(Player, Object)} -- this is most important method;
 */
public interface PlayerProtocol
{

    /**
     * Sending network packet.
     *
     * @param player player object.
     * @param packet network packet.
     */
    void sendPacket( @NotNull Player player, @NotNull Object packet );
}
