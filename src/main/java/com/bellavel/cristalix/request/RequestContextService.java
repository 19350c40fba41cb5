/*
 * Keeps one plugin's pending requests in a RequestContextMap and lets callers add, find and remove
 * them by player. The map and the once-a-second expiry task are created together on first access
 * to the map, so a service that is never used schedules nothing. Removing a request runs both
 * members' remove callbacks, while expiry is left to the timer task. cancel empties the map and
 * stops the task.
 */
package com.bellavel.cristalix.request;

import com.bellavel.cristalix.api.Cancelable;

import java.util.ArrayList;
import java.util.stream.Stream;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

public class RequestContextService implements Cancelable {

    private final Plugin plugin;
    private RequestContextMap requestMap;
    private RegularRequestContextTask regularTask;

    public RequestContextService(@NotNull Plugin plugin) {
        this.plugin = plugin;
    }

    @NotNull
    RequestContextMap getRequestMap() {
        // The map is assigned before the task is built because the task's constructor calls back
        // into this method and must find the map already set.
        if (requestMap == null) {
            requestMap = new RequestContextMap();
            regularTask = new RegularRequestContextTask(
                    plugin, this
            );
        }

        return requestMap;
    }

    @NotNull
    public Stream<RequestContext> getSession(
            @NotNull Player player
    ) {
        // Includes requests where the player is either the source or the target. A copy, so the
        // caller may remove requests while it walks them.
        return new ArrayList<>(getRequestMap().get(player)).stream();
    }

    /**
     * Keeps only requests that this player started.
     */
    @NotNull
    public Stream<RequestContext>
    getSessionSource(
            @NotNull Player player
    ) {
        return getSession(player).filter(
                context ->
                        context.getSource().getPlayer()
                                .equals(player)
        );
    }

    /**
     * Keeps only requests aimed at this player.
     */
    @NotNull
    public Stream<RequestContext>
    getSessionTarget(
            @NotNull Player player
    ) {
        return getSession(player).filter(
                context ->
                        context.getTarget().getPlayer()
                                .equals(player)
        );
    }

    public void createRequest(
            @NotNull RequestContext context
    ) {
        // The list multimap allows duplicates, so adding the same context twice lists it twice
        // under each player.
        getRequestMap().put(context);
    }

    public void createRequest(
            @NotNull RequestContext.Builder builder
    ) {
        createRequest(builder.create());
    }

    public void removeRequest(
            @NotNull RequestContext context
    ) {
        // The map is updated before the callbacks run, so a callback that looks up sessions no
        // longer sees this request.
        getRequestMap().remove(context);
        context.doRemoveNotify();
    }

    /**
     * For example, a player with one request as source and one as target triggers remove callbacks
     * on all four members of those two requests.
     */
    public void removeRequests(
            @NotNull Player player
    ) {
        // Both members are notified for every request of this player, after it left both players.
        getRequestMap().remove(player).forEach(
                this::removeRequest
        );
    }

    @Override
    public void cancel() {
        // Both null checks are needed because a service that never touched its map has neither a
        // map nor a task.
        if (requestMap != null) requestMap.clear();
        if (regularTask != null) regularTask.cancel();
    }

    @Override
    @NotNull
    public String toString() {
        return "RequestContextService{"
                + "plugin=" + plugin +
                ", requestMap=" + requestMap +
                ", regularTask=" + regularTask +
                '}';
    }
}
