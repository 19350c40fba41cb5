/*
 * Represents something that can be delivered to a command sender. Default overloads fan a single
 * send out to arrays, collections, an Executor's handle, or a broadcast through PlayerUtils.
 */
package com.bellavel.cristalix.api;

import com.bellavel.cristalix.command.Executor;
import com.bellavel.cristalix.util.player.PlayerUtils;

import java.util.Arrays;
import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;

@FunctionalInterface
public interface Sendable {

    void send(@NotNull final CommandSender sender);

    default void send(@NotNull final CommandSender... senders) {
        // Wraps the array in a fixed-size list view. Each element is then passed to the
        // single-sender send through the collection overload.
        send(Arrays.asList(senders));
    }

    default void send(@NotNull final Executor executor) {
        send(executor.getHandle());
    }

    default void send(@NotNull final Collection<CommandSender> senders) {
        // Sends to the elements in the collection's iteration order. An empty collection sends
        // nothing.
        senders.forEach(this::send);
    }

    default void broadcast() {
        PlayerUtils.broadcast(this);
    }

}
