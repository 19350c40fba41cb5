/*
 * Mutable holder behind ChatCommandPrecondition: the predicate is fixed at construction, while the
 * failure action can be swapped afterwards.
 */
package com.bellavel.cristalix.command.precondition;

import com.bellavel.cristalix.command.CommandSession;

import java.util.function.Consumer;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;

class ChatCommandPreconditionImpl implements ChatCommandPrecondition {

    private final Predicate<CommandSession> predicate;
    /**
     * Not final because action(...) replaces it after construction.
     */
    private Consumer<CommandSession> actionIfFalse;

    ChatCommandPreconditionImpl(
            final @NotNull Predicate<CommandSession> predicate,
            final @NotNull Consumer<CommandSession> actionIfFalse
    ) {
        this.predicate = predicate;
        this.actionIfFalse = actionIfFalse;
    }

    @Override
    public @NotNull Predicate<CommandSession> getPredicate() {
        return this.predicate;
    }

    @Override
    public @NotNull Consumer<CommandSession> getActionIfFalse() {
        return this.actionIfFalse;
    }

    @Override
    public @NotNull ChatCommandPrecondition action(final @NotNull Consumer<CommandSession> consumer) {
        // Mutates this instance and returns it rather than a copy, so every holder of the same
        // precondition sees the new action.
        this.actionIfFalse = consumer;
        return this;
    }
}
