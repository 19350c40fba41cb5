/*
 * Collector passed to ChatCommand.subCommands. Order sets priority, because CommandHandle runs the
 * first sub-command whose label or alias matches.
 */
package com.bellavel.cristalix.command;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

public class SubCommandList {

    private final List<ChatCommand> commands = new ArrayList<>();

    SubCommandList() {
    }

    public boolean subCommand(@NotNull ChatCommand command) {
        return this.commands.add(command);
    }

    /**
     * The supplier is invoked at once, so the sub-command is built during the parent's apply.
     */
    public boolean subCommand(@NotNull Supplier<ChatCommand> supplier) {
        return subCommand(supplier.get());
    }

    @NotNull List<ChatCommand> getCommands() {
        return this.commands;
    }
}
