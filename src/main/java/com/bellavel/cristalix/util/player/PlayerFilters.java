/*
 * Static helpers that look up online players by name or UUID and build new PlayerSet results by
 * filtering. Every predicate overload ends in the PlayerSet version, which streams the players,
 * keeps those matching the condition and wraps them in a new PlayerSet, leaving the input
 * unchanged. One-argument forms start from online(), a snapshot of the players online at call
 * time. The otherThan variants filter out players contained in a second group.
 */
package com.bellavel.cristalix.util.player;

import com.bellavel.cristalix.util.AkameOptional;

import java.util.Collection;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

/**
 * Filters for sets of players.
 */
public class PlayerFilters
{

    private PlayerFilters()
    {
        // Throwing keeps this static-only class from ever being instantiated, even through
        // reflection.
        throw new UnsupportedOperationException();
    }

    @NotNull
    public static AkameOptional< Player > getPlayer( @NotNull String name )
    {
        // Bukkit.getPlayer returns null when no matching player is online, which yields an empty
        // optional.
        return AkameOptional.ofNullable( Bukkit.getPlayer( name ) );
    }

    @NotNull
    public static AkameOptional< Player > getPlayer( @NotNull UUID uuid )
    {
        return AkameOptional.ofNullable( Bukkit.getPlayer( uuid ) );
    }

    @NotNull
    public static PlayerSet predicate( @NotNull Collection< Player > players, @NotNull Predicate< Player > condition )
    {
        // The collection is wrapped first so that all filtering goes through the PlayerSet
        // overload.
        return predicate( new PlayerSet( players ), condition );
    }

    @NotNull
    public static PlayerSet predicate( @NotNull PlayerSet players, @NotNull Predicate< Player > condition )
    {
        return new PlayerSet(
                players.stream()
                        .filter( condition )
                        .collect( Collectors.toSet() )
        );
    }

    @NotNull
    public static PlayerSet predicate( @NotNull Predicate< Player > condition )
    {
        return predicate( online(), condition );
    }

    @NotNull
    public static PlayerSet otherThan( @NotNull Collection< Player > players )
    {
        // Example: with A, B and C online and players holding B and D, the result is {A, C}; D is
        // ignored because filtering starts from online players.
        return predicate( p -> !players.contains( p ) );
    }

    @NotNull
    public static PlayerSet otherThan(@NotNull PlayerSet players)
    {
        return predicate( p -> !players.contains( p ) );
    }

    @NotNull
    public static PlayerSet otherThan( @NotNull PlayerSet players, @NotNull Collection< Player > other )
    {
        // Unlike the one-argument forms, this filters the given set rather than the online
        // players.
        return predicate( players, p -> !other.contains( p ) );
    }

    @NotNull
    public static PlayerSet otherThan( @NotNull PlayerSet players, @NotNull PlayerSet other )
    {
        return predicate( players, p -> !other.contains( p ) );
    }

    @NotNull
    public static PlayerSet otherThan( @NotNull Collection< Player > players, @NotNull Collection< Player > other )
    {
        return predicate( players, p -> !other.contains( p ) );
    }

    @NotNull
    public static PlayerSet otherThan( @NotNull Collection< Player > players, @NotNull PlayerSet other )
    {
        return predicate( players, p -> !other.contains(p) );
    }

    @NotNull
    public static PlayerSet online()
    {
        // The result is a snapshot taken at call time.
        return new PlayerSet(
                Bukkit.getOnlinePlayers().stream()
                        .collect( Collectors.toSet() )
        );
    }
}
