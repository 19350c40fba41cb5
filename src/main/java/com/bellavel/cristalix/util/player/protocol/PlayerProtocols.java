package com.bellavel.cristalix.util.player.protocol;

import org.jetbrains.annotations.NotNull;

/**
 * Access to player protocols.
 */
public final class PlayerProtocols
{
    /* Default microtool for player protocol. */
    private static PlayerProtocol defaultProtocol;

    /**
     * This is a static utility class, and the constructor throws so it cannot be instantiated.
     */
    private PlayerProtocols()
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Getting a default protocol object, created lazily on first call.
     *
     * @return a default protocol.
     */
    @NotNull
    public static PlayerProtocol defaultProtocol()
    {
        // The protocol is created on the first call and then reused by every later call.
        if( defaultProtocol == null )
        {
            defaultProtocol = new  Player122Protocol();
        }
        return defaultProtocol;
    }
}
