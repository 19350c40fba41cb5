package com.bellavel.cristalix.util.position;

import com.bellavel.cristalix.AkameCristalixException;
import com.bellavel.cristalix.util.Validate;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.jetbrains.annotations.NotNull;

/**
 * Util of {@link World}.
 */
public final class WorldUtil
{
    private WorldUtil()
    {
        // Throws so the utility class cannot be instantiated, even through reflection.
        throw new AkameCristalixException();
    }

    @NotNull
    public static String checkWorld(@NotNull String world)
    {
        // Throws when no loaded world has this name. Otherwise it returns the name unchanged so it
        // can be used inline.
        if( Bukkit.getWorld( world ) == null )
        {
            throw new AkameCristalixException( "World with name " + world + " does not exist!" );
        }
        return world;
    }

    /**
     * Getting {@link World} with exception if it's {@code null}.
     * @param world world name.
     * @return world.
     */
    @NotNull
    public static World getWorld( @NotNull String world )
    {
        // checkWorld throws an error that names the world. The second lookup then obtains the
        // World object itself.
        checkWorld( world );
        return Validate.checkNotNull( Bukkit.getWorld( world ) );
    }
}
