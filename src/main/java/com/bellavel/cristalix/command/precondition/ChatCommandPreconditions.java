/*
 * Ready-made preconditions that each test the session's executor: permission checks in three
 * argument forms, and checks that the executor is a player or the server. Every one is built with
 * the single-argument factory, so its failure action is a no-op until action(...) sets one.
 */
package com.bellavel.cristalix.command.precondition;

import com.bellavel.cristalix.util.permission.PermissionNode;

import org.jetbrains.annotations.NotNull;

public final class ChatCommandPreconditions {

    /**
     * Static-only holder; the throwing constructor also blocks reflective instantiation.
     */
    private ChatCommandPreconditions() {
        throw new UnsupportedOperationException();
    }

    public static @NotNull ChatCommandPrecondition permission(final @NotNull String permission) {
        return ChatCommandPrecondition.precondition((session) -> session.getExecutor().hasPermission(permission));
    }

    public static @NotNull ChatCommandPrecondition permission(final @NotNull String... permissions) {
        return ChatCommandPrecondition.precondition((session) -> session.getExecutor().hasPermission(permissions));
    }

    public static @NotNull ChatCommandPrecondition permission(final @NotNull PermissionNode permission) {
        return ChatCommandPrecondition.precondition((session) -> session.getExecutor().hasPermission(permission));
    }

    public static @NotNull ChatCommandPrecondition executorPlayer() {
        return ChatCommandPrecondition.precondition((session) -> session.getExecutor().isPlayer());
    }

    public static @NotNull ChatCommandPrecondition executorServer() {
        return ChatCommandPrecondition.precondition((session) -> session.getExecutor().isServer());
    }
}
