/*
 * Holds the state shared by nametag implementations: the options, a sortable team name, the
 * members who wear the tag and the viewers who see it. The constructor builds the name once by
 * putting letters derived from the sort priority in front of the option name, so the same option
 * name with different priorities gives different names. add and remove only maintain the member
 * list and reject duplicate or absent players; subclasses send the matching updates to viewers.
 */
package com.bellavel.cristalix.nametag;

import com.bellavel.cristalix.nametag.exception.AkameCristalixNametagException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractNametag implements Nametag {

    /**
     * Players the tag is shown to. Subclasses fill it in showFor and hideFor, and
     * getShowingPlayers hands out this same list, not a copy.
     */
    protected final List<Player> showingPlayers;
    protected final List<Player> players;
    protected final NametagOptions options;
    protected final String name;

    protected AbstractNametag(@NotNull final NametagOptions options){
        this.showingPlayers = new ArrayList<>();
        this.players = new ArrayList<>();
        this.options = options;
        this.name = calculateSortPriority() + options.getName();
    }

    @NotNull
    private String calculateSortPriority(){
        final int sortPriority = this.options.getSortPriority();
        // Any negative priority collapses to the single letter Z.
        if(sortPriority < 0){
            return "Z";
        }

        // Each letter covers five priorities, and the repeat count grows within that group.
        // Priority 7 gives letter B repeated 3 times, so BBB; 0 gives A, and 4 gives AAAAA.
        final char letter = (char) ('A' + (sortPriority / 5));
        final int repeat = sortPriority % 5 + 1;

        StringBuilder builder = new StringBuilder();
        for(int i = 0; i < repeat; i++){
            builder.append(letter);
        }

        return builder.toString();
    }

    @Override
    @NotNull
    public List<Player> getShowingPlayers() {
        return this.showingPlayers;
    }

    @Override
    @NotNull
    public List<Player> getPlayers() {
        return this.players;
    }

    @Override
    public boolean add(@NotNull final Player player) {
        if(this.players.contains(player)){
            throw new AkameCristalixNametagException("This nametag has already added to player!");
        }

        return this.players.add(player);
    }

    @Override
    public boolean remove(@NotNull final Player player) {
        if(!this.players.contains(player)){
            throw new AkameCristalixNametagException("This nametag has not removed to player!");
        }

        return this.players.remove(player);
    }

    @Override
    @NotNull
    public NametagOptions getOptions() {
        return this.options;
    }

    @Override
    public int getSortPriority() {
        return this.options.getSortPriority();
    }

    @Override
    @NotNull
    public String getPrefix() {
        return this.options.getPrefix();
    }

    @Override
    @NotNull
    public String getSuffix() {
        return this.options.getSuffix();
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final AbstractNametag that = (AbstractNametag) o;
        // Equality and hash include both mutable player lists, so they change whenever players are
        // added, removed, shown or hidden.
        return new EqualsBuilder()
            .append(this.showingPlayers, that.showingPlayers)
            .append(this.players, that.players)
            .append(this.options, that.options)
            .append(this.name, that.name)
            .isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
            .append(this.showingPlayers)
            .append(this.players)
            .append(this.options)
            .append(this.name)
            .toHashCode();
    }
}
