/*
 * Indexes each request under both its source and its target player in a list multimap, so a lookup
 * by either player finds it. put adds it to both lists and remove by request takes it from both,
 * while remove by player empties only that player's list.
 */
package com.bellavel.cristalix.request;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import java.util.Collection;
import java.util.stream.Collectors;

import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

class RequestContextMap {

    private final Multimap<Player, RequestContext> requests;

    RequestContextMap() {
        this.requests = ArrayListMultimap.create();
    }

    @NotNull
    Collection<RequestContext> getAllRequests() {
        // Each request sits under two keys, so distinct drops the second copy; the result is a new
        // list, so the map can be changed while it is walked.
        return requests.values().stream().distinct().collect(Collectors.toList());
    }

    @NotNull
    public Collection<RequestContext> get(
            @NotNull Player player
    ) {
        // Returns the multimap's live view for this key; adding to it, as put does, writes into
        // the map.
        return requests.get(player);
    }

    public void put(
            @NotNull RequestContext request
    ) {
        get(request.getSource().getPlayer()).add(request);
        get(request.getTarget().getPlayer()).add(request);
    }

    public void remove(
            @NotNull RequestContext request
    ) {
        // Multimap.remove takes one matching entry per call; if source and target are the same
        // player, both calls hit the same list and take both copies.
        requests.remove(
                request.getSource().getPlayer(),
                request
        );

        requests.remove(
                request.getTarget().getPlayer(),
                request
        );
    }

    @NotNull
    public Collection<RequestContext> remove(
            @NotNull Player player
    ) {
        // Only this player's list is taken; each returned request is still listed under its other
        // player until removed by request, as RequestContextService.removeRequests does.
        return requests.removeAll(player);
    }

    public void clear() {
        requests.clear();
    }

    @Override
    @NotNull
    public String toString() {
        return "RequestContextMap{" +
                "requests=" + requests +
                '}';
    }
}
