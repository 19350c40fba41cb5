/*
 * Base class for chat commands and sub-commands, set up by apply from a CommandOptions. apply
 * stores the label and aliases, then calls the overridable preconditions, executionPreconditions
 * and subCommands hooks to fill its lists. For a top-level command it also binds a CommandHandle
 * to the Bukkit plugin command with the same label. CommandHandle later walks these lists in
 * order: preconditions, sub-command matching via test, execution preconditions, then execution.
 * testComplete serves tab completion.
 */
package com.bellavel.cristalix.command;

import com.bellavel.cristalix.api.Typable;
import com.bellavel.cristalix.command.exception.AkameCristalixCommandException;
import com.bellavel.cristalix.command.precondition.ChatCommandPrecondition;
import com.google.common.collect.ImmutableSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ChatCommand implements Typable<CommandType> {

    protected CommandType type;

    protected String label;
    protected Set<String> aliases;

    protected final List<ChatCommandPrecondition> preconditions = new ArrayList<>();
    protected final List<ChatCommandPrecondition> executionPreconditions = new ArrayList<>();

    protected final List<ChatCommand> subCommands = new ArrayList<>();

    protected ChatCommand() {
    }

    /**
     * Subclasses call this before use, and until then type, label and aliases are null. Calling it
     * again appends each hook's entries a second time.
     */
    protected void apply(@NotNull CommandOptions options) {
        this.type = options.getType();

        this.label = options.getLabel();
        // The immutable copy means later edits to the options' alias set do not reach this
        // command.
        this.aliases = ImmutableSet.copyOf(options.getAliases());

        PreconditionList preconditionList = new PreconditionList();
        preconditions(preconditionList);
        this.preconditions.addAll(preconditionList.getPreconditions());

        preconditionList = new PreconditionList();
        executionPreconditions(preconditionList);
        this.executionPreconditions.addAll(preconditionList.getPreconditions());

        SubCommandList subCommandList = new SubCommandList();
        subCommands(subCommandList);
        this.subCommands.addAll(subCommandList.getCommands());

        // Only COMMAND types bind to Bukkit. A SUB_COMMAND is reached only through a parent's
        // sub-command list.
        if (this.type == CommandType.COMMAND) {
            PluginCommand command = Bukkit.getPluginCommand(this.label);

            // getPluginCommand returns null when no plugin declares a command with this label.
            if (command == null)
                throw new AkameCristalixCommandException("Command not registered in plugin.yml");

            CommandHandle handle = new CommandHandle(this);

            command.setExecutor(handle);
            command.setTabCompleter(handle);
        }
    }

    protected void preconditions(@NotNull PreconditionList list) {
    }

    protected void subCommands(@NotNull SubCommandList list) {
    }

    protected void executionPreconditions(@NotNull PreconditionList list) {
    }

    protected void execution(@NotNull CommandSession session) {
    }

    /**
     * Returning null means no suggestions, and CommandHandle skips it.
     */
    protected @Nullable List<String> completion(@NotNull CommandSession session) {
        return null;
    }

    @Override
    public @NotNull CommandType getType() {
        return this.type;
    }

    public @NotNull String getLabel() {
        return this.label;
    }

    public @NotNull Set<String> getAliases() {
        return this.aliases;
    }

    protected @NotNull List<ChatCommandPrecondition> getPreconditions() {
        return this.preconditions;
    }

    protected @NotNull List<ChatCommandPrecondition> getExecutionPreconditions() {
        return this.executionPreconditions;
    }

    protected @NotNull List<ChatCommand> getSubCommands() {
        return this.subCommands;
    }

    /**
     * Compares the first argument with the label case-insensitively, or with the aliases after
     * lowercasing it, since CommandOptions stores aliases lowercased. An empty argument list never
     * matches. For example, label "give" matches the argument "GIVE".
     */
    boolean test(@NotNull CommandSession session) {
        Arguments arguments = session.getArguments();

        if (arguments.length() == 0)
            return false;

        String argument = arguments.get(1);

        return argument.equalsIgnoreCase(this.label) || this.aliases.contains(argument.toLowerCase());
    }

    /**
     * Case-sensitive prefix match for tab completion. With label "give", the first argument "gi"
     * matches but "Gi" does not.
     */
    boolean testComplete(@NotNull CommandSession session) {
        Arguments arguments = session.getArguments();

        if (arguments.length() == 0)
            return false;

        String argument = arguments.get(1);

        return this.label.startsWith(argument) || this.aliases.stream().anyMatch(got -> got.startsWith(argument));
    }
}
