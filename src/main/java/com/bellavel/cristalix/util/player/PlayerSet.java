package com.bellavel.cristalix.util.player;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

/**
 * Wraps a HashSet, so the same player is held only once and iteration order is unspecified.
 */
public class PlayerSet implements Iterable< Player >
{
    private final Set< Player > playerSet;

    public PlayerSet( @NotNull Collection< Player > playerSet )
    {
        // Copies the argument, so later changes to the passed collection and to this set do not
        // affect each other.
        this.playerSet = new HashSet<>( playerSet );
    }

    public PlayerSet()
    {
        // The empty set passed here is copied again by the main constructor.
        this( new HashSet<>() );
    }

    /**
     * @return streams player.
     */
    @NotNull
    public Stream< Player > stream()
    {
        return playerSet.stream();
    }

    /**
     * @return parallel streams players.
     * @see Set#parallelStream()
     */
    @NotNull
    public Stream< Player > parallelStream()
    {
        // Filters and actions run on several threads, so they must not rely on running on one
        // thread.
        return playerSet.parallelStream();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NotNull
    public Iterator< Player > iterator()
    {
        // The iterator runs over the internal set. Its remove changes this set, and calling add or
        // remove on this set while iterating makes HashSet's iterator throw
        // ConcurrentModificationException.
        return playerSet.iterator();
    }

    /**
     * Adds player in HashSet.
     * @param player - player
     * @see Set#add(Object)
     */
    public boolean add( @NotNull Player player )
    {
        return playerSet.add( player );
    }

    /**
     * Removes player from HashSet.
     * @param player - player
     * @see Set#remove(Object)
     */
    public boolean remove( @NotNull Player player )
    {
        return playerSet.remove( player );
    }

    /**
     * Checking if players set contains receiving player object.
     * @param player receiving player object.
     * @return {@code true} if set contains player. {@code false} otherwise.
     * @see Set#contains(Object)
     */
    public boolean contains( @NotNull Player player )
    {
        return playerSet.contains( player );
    }

    /**
     * Getting player from players set by name.
     * @param name player name.
     * @return player object but in optional value.
     */
    @NotNull
    public Optional< Player > get( @NotNull String name )
    {
        // The name match is case-sensitive (String.equals) and scans every player. If several
        // players match, which one is returned is unspecified.
        return playerSet.stream()
                .filter( p -> p.getName().equals( name ) )
                .findFirst();
    }

    /**
     * Getting player from players set by unique id.
     * @param uuid player unique id.
     * @return player object but in optional value.
     */
    @NotNull
    public Optional< Player > get( @NotNull UUID uuid )
    {
        // This is a linear scan over the set. It is empty when no held player has this id.
        return playerSet.stream()
                .filter( p -> p.getUniqueId().equals( uuid ) )
                .findFirst();
    }

    /**
     * Filters the players of this set.
     * @param predicate condition a player must match.
     *
     * @return new set with matching players.
     */
    @NotNull
    public PlayerSet predicate( @NotNull Predicate< Player > predicate )
    {
        // Returns a new set and leaves this one unchanged.
        return new PlayerSet(
                playerSet.stream()
                        .filter( predicate )
                        .collect( Collectors.toSet() )
        );
    }

    /**
     * Excludes the given players from this set.
     * @param players players to exclude.
     *
     * @return new set without the given players.
     */
    @NotNull
    public PlayerSet otherThan( @NotNull Collection< Player > players )
    {
        return predicate( p -> !players.contains( p ) );
    }
}
