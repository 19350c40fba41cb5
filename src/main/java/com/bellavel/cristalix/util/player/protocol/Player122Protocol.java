/*
 * Sends a raw packet to a player by unwrapping the Bukkit player to its server handle and writing
 * the packet to that handle's connection.
 */
package com.bellavel.cristalix.util.player.protocol;

import net.minecraft.server.v1_12_R1.Packet;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

/**
 * Protocol of the 1.12.2 server: the packet must be an NMS {@link Packet}.
 */
class Player122Protocol implements PlayerProtocol
{
    /**
     * Both casts throw ClassCastException when the player is not a CraftPlayer or the object is
     * not an NMS Packet.
     */
    @Override
    public void sendPacket( @NotNull Player player, @NotNull Object packet )
    {
        ( (CraftPlayer) player ).getHandle().playerConnection.sendPacket( (Packet<?>) packet );
    }
}
