package com.bellavel.cristalix.command;

import org.jetbrains.annotations.NotNull;

/**
 * Holder with final references. CommandHandle builds a new one for each Bukkit call and for each
 * sub-command level instead of changing an existing one.
 */
class CommandSessionImpl implements CommandSession {

    private final Executor executor;
    private final Arguments arguments;

    CommandSessionImpl(@NotNull Executor executor, @NotNull Arguments arguments) {
        this.executor = executor;
        this.arguments = arguments;
    }

    @Override
    public @NotNull Executor getExecutor() {
        return this.executor;
    }

    @Override
    public @NotNull Arguments getArguments() {
        return this.arguments;
    }
}
