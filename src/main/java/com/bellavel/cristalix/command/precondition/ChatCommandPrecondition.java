/*
 * Pairs a test on a CommandSession with an action to run when that test fails, and provides
 * factories that build the package-private implementation. The single-argument factory uses a
 * no-op failure action, which action(...) can replace later.
 */
package com.bellavel.cristalix.command.precondition;

import com.bellavel.cristalix.command.CommandSession;

import java.util.function.Consumer;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;

public interface ChatCommandPrecondition {

    static @NotNull ChatCommandPrecondition precondition(final @NotNull Predicate<CommandSession> predicate, final @NotNull Consumer<CommandSession> actionIfFalse) {
        return new ChatCommandPreconditionImpl(predicate, actionIfFalse);
    }

    static @NotNull ChatCommandPrecondition precondition(final @NotNull Predicate<CommandSession> predicate) {
        return new ChatCommandPreconditionImpl(predicate, (s) -> {});
    }

    @NotNull Predicate<CommandSession> getPredicate();

    @NotNull Consumer<CommandSession> getActionIfFalse();

    @NotNull ChatCommandPrecondition action(final @NotNull Consumer<CommandSession> actionIfFalse);

}
