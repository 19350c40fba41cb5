package com.bellavel.cristalix.util.player;

import com.bellavel.cristalix.api.Sendable;
import com.bellavel.cristalix.util.Lists;
import com.bellavel.cristalix.util.permission.PermissionNode;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.permissions.Permissible;
import org.jetbrains.annotations.NotNull;

/**
 * Util for player objects.
 */
public final class PlayerUtils
{
    /**
     * This is a static utility class, and the constructor throws so it cannot be instantiated.
     */
    private PlayerUtils()
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Sends message for all online players.
     * @param message message string.
     */
    public static void broadcast( @NotNull String message )
    {
        // Sends to a snapshot of the players online when the call starts.
        PlayerFilters.online()
                .forEach( p -> p.sendMessage( message ) );
    }

    /**
     * Sends {@link Sendable} message for all online players.
     * @param sending {@link Sendable} object.
     */
    public static void broadcast( @NotNull Sendable sending )
    {
        PlayerFilters.online()
                .forEach( sending::send );
    }

    /**
     * Checking for the permission.
     * @param permissible any kind of permissible like, CommandSender, or maybe Player.
     * @param permission a permission in .(dot) form.
     *
     * @return {@code true} if entity has a permission.
     *
     * View {@link PermissionNode} for details.
     */
    public static boolean hasPermission( @NotNull Permissible permissible, @NotNull String permission )
    {
        return PermissionNode.create( permission ).checkPermission( permissible );
    }

    /**
     * Checking for the permission.
     * @param permissible any kind of permissible like, CommandSender, or maybe Player.
     * @param permissions a permission split into its dot-separated parts.
     *
     * @return {@code true} if entity has a permission.
     *
     * View {@link PermissionNode} for details.
     */
    public static boolean hasPermission( @NotNull Permissible permissible, @NotNull String... permissions )
    {
        return PermissionNode.create( permissions ).checkPermission( permissible );
    }

    /**
     * Checking for the permission.
     * @param permissible any kind of permissible like, CommandSender, or maybe Player.
     * @param permissionNode a permissions node.
     *
     * @return {@code true} if entity has a permission.
     *
     * View {@link PermissionNode} for details.
     */
    public static boolean hasPermission( @NotNull Permissible permissible, @NotNull PermissionNode permissionNode )
    {
        // Passes the node's split parts to the varargs overload, so the check runs on a node
        // rebuilt from those parts rather than on this node.
        return hasPermission( permissible, permissionNode.getDividedPermissions() );
    }

    /**
     * Getting player distance to location.
     * @param player player.
     * @param location locations.
     *
     * @return distance between. (Or {@code -1} if they are in different worlds).
     */
    public static double getDistance( @NotNull Player player, @NotNull Location location )
    {
        final Location plLoc = player.getLocation();
        // Location.distance throws IllegalArgumentException for locations in different worlds, so
        // this check returns the -1 sentinel instead.
        if( !plLoc.getWorld().equals( location.getWorld() ) ) return -1;
        return plLoc.distance( location );
    }

    /**
     * Checking player's distance less than distance in args.
     * @param player a player.
     * @param location an locations.
     * @param distance a distance.
     *
     * @return {@code true} if player distance is less than. Or {@code false}.
     * @see #getDistance(Player, Location)
     */
    public static boolean isLessDistance( @NotNull Player player, @NotNull Location location, double distance )
    {
        final double current = getDistance( player, location );
        // current >= 0 excludes the -1 different-world sentinel. The bound is inclusive: a
        // distance of 5.0 against a limit of 5.0 gives true.
        return current >= 0 && current <= distance;
    }
    /**
     * Checking player's distance more than distance in args.
     * @param player a player.
     * @param location an locations.
     * @param distance a distance.
     *
     * @return {@code true} if player distance is more than. Or {@code false}.
     * @see #getDistance(Player, Location)
     */
    public static boolean isMoreDistance( @NotNull Player player, @NotNull Location location, double distance )
    {
        // The bound is inclusive. For another world getDistance gives -1, so any limit of zero or
        // more yields false.
        return getDistance( player, location ) >= distance;
    }

    /**
     * Gives items to the player, dropping them at the player's location when the inventory has no empty slot.
     * @return {@code true} if at least one item was dropped.
     */
    public static boolean give( @NotNull Player player, @NotNull Collection< ItemStack > items )
    {
        boolean result = false;

        Location loc = player.getLocation();
        World world = loc.getWorld();
        PlayerInventory inventory = player.getInventory();

        for( ItemStack itemStack : items )
        {
            // Only a fully empty slot counts here. An item that could stack onto a partial stack
            // is still dropped once no slot is empty.
            if( inventory.firstEmpty() == -1 )
            {
                // This becomes true after the first drop and stays true for the rest of the loop.
                result = true;
                // Dropped at the player's location as it was read before the loop.
                world.dropItemNaturally( loc, itemStack );
                continue;
            }

            inventory.addItem( itemStack );
        }

        return result;
    }

    public static boolean give( @NotNull Player player, @NotNull ItemStack... items )
    {
        return give( player, Lists.of( items ) );
    }
}
