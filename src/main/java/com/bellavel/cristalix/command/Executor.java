package com.bellavel.cristalix.command;

import com.bellavel.cristalix.api.Sendable;
import com.bellavel.cristalix.api.Typable;
import com.bellavel.cristalix.util.permission.PermissionNode;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

/**
 * Wrapper over a Bukkit CommandSender that tells players apart from the server and offers
 * permission checks and message sending. isServer and isPlayer both derive from getType.
 */
public interface Executor extends Typable<Executor.Type> {

    default boolean isServer() {
        return getType() == Type.SERVER;
    }

    default boolean isPlayer() {
        return getType() == Type.PLAYER;
    }

    @NotNull CommandSender getHandle();

    @NotNull Player getPlayerHandle();

    boolean hasPermission(@NotNull String... permissions);

    boolean hasPermission(@NotNull String permission);

    boolean hasPermission(@NotNull PermissionNode node);

    /**
     * emptySend decides whether an empty message is still sent.
     */
    void send(@NotNull String message, boolean emptySend);

    void send(@NotNull String message);

    void send(@NotNull Sendable message);

    /**
     * ExecutorImpl classes every sender that is not a Player as SERVER.
     */
    enum Type {
        PLAYER, SERVER
    }

}
