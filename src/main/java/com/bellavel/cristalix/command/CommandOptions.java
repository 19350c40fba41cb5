/*
 * Builder for the label, aliases and type that ChatCommand.apply reads. Instances come only from
 * commandOptions or subCommandOptions, which fix the type. Label and aliases are lowercased on
 * entry, which ChatCommand's lowercase alias lookup relies on.
 */
package com.bellavel.cristalix.command;

import com.bellavel.cristalix.util.Sets;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;

public class CommandOptions {

    private final Set<String> aliases = new HashSet<>();
    /**
     * Stays empty until label() is called.
     */
    private String label = "";
    private CommandType type = CommandType.COMMAND;

    private CommandOptions() {
    }

    public static CommandOptions commandOptions() {
        return new CommandOptions().type(CommandType.COMMAND);
    }

    public static CommandOptions subCommandOptions() {
        return new CommandOptions().type(CommandType.SUB_COMMAND);
    }

    public @NotNull CommandOptions label(@NotNull String label) {
        this.label = label.toLowerCase();

        return this;
    }

    private @NotNull CommandOptions type(@NotNull CommandType type) {
        this.type = type;

        return this;
    }

    public @NotNull CommandOptions aliases(@NotNull String... aliases) {
        // Repeated calls add to the set. Aliases that differ only in case collapse into one entry.
        this.aliases.addAll(Sets.of(aliases).stream().map(String::toLowerCase).collect(Collectors.toSet()));

        return this;
    }

    @NotNull String getLabel() {
        return this.label;
    }

    @NotNull CommandType getType() {
        return this.type;
    }

    @NotNull Set<String> getAliases() {
        return this.aliases;
    }
}
