package com.bellavel.cristalix.command;

import org.jetbrains.annotations.NotNull;

/**
 * Pairs the sender wrapper with the arguments seen at this command level.
 */
public interface CommandSession {

    @NotNull Executor getExecutor();

    @NotNull Arguments getArguments();

}
