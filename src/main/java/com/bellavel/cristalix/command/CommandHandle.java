/*
 * Bridges Bukkit's command and tab-complete callbacks to a tree of ChatCommands. Each callback
 * wraps the sender and raw args in a new session and then descends recursively. A matching
 * sub-command gets its own new session with the first argument removed. Execution stops at the
 * first failing precondition and runs that precondition's failure action. Completion gathers
 * suggestions from the current command and from every sub-command whose name starts with the first
 * argument.
 */
package com.bellavel.cristalix.command;

import com.bellavel.cristalix.command.exception.AkameCristalixCommandException;
import com.bellavel.cristalix.command.precondition.ChatCommandPrecondition;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class CommandHandle implements TabExecutor {

    private final ChatCommand chatCommand;

    CommandHandle(@NotNull ChatCommand chatCommand) {
        // Only COMMAND types are accepted, because only those are bound to a Bukkit command by
        // ChatCommand.apply.
        if (chatCommand.getType() != CommandType.COMMAND) {
            throw new AkameCristalixCommandException("This command is sub command, so it cannot be handle in tab executor");
        }

        this.chatCommand = chatCommand;
    }

    /**
     * Plain preconditions guard this command and all its sub-commands. Execution preconditions are
     * checked only when no sub-command matched. For "/kit give sword", Bukkit passes [give,
     * sword]; "give" matches, kit's execution preconditions are skipped, and give sees [sword].
     */
    private void onCommand(@NotNull CommandSession session, @NotNull ChatCommand chatCommand) {
        for (ChatCommandPrecondition precondition : chatCommand.getPreconditions()) {
            if (!precondition.getPredicate().test(session)) {
                precondition.getActionIfFalse().accept(session);
                return;
            }
        }

        // The first matching sub-command wins, and later ones with the same label or alias are
        // never tried.
        for (ChatCommand subCommand : chatCommand.getSubCommands()) {
            if (subCommand.test(session)) {
                Arguments cutArguments = session.getArguments().cutFirstArgument();
                CommandSession commandSession = new CommandSessionImpl(session.getExecutor(), cutArguments);

                onCommand(commandSession, subCommand);
                return;
            }
        }

        for (ChatCommandPrecondition precondition : chatCommand.getExecutionPreconditions()) {
            if (!precondition.getPredicate().test(session)) {
                precondition.getActionIfFalse().accept(session);
                return;
            }
        }

        chatCommand.execution(session);
    }

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        Executor executor = new ExecutorImpl(sender);
        Arguments arguments = new Arguments(args);
        CommandSession session = new CommandSessionImpl(executor, arguments);

        onCommand(session, this.chatCommand);
        // Always returns true, so Bukkit never prints the usage message. Refusals surface only
        // through precondition actions.
        return true;
    }

    /**
     * Collects completions from this command and recursively from its sub-commands. A failed
     * precondition yields an empty list, never null.
     */
    @NotNull
    private List<String> onComplete(@NotNull CommandSession session, @NotNull ChatCommand chatCommand) {
        List<String> completions = new ArrayList<>();

        // Failure actions are not run here, so completing a command triggers no side effects from
        // them.
        for (ChatCommandPrecondition precondition : chatCommand.getPreconditions()) {
            if (!precondition.getPredicate().test(session)) {
                return completions;
            }
        }

        // This command's own suggestions come first, followed by each sub-command's in list order.
        List<String> completed = chatCommand.completion(session);

        if (completed != null)
            completions.addAll(completed);

        // Every sub-command whose name starts with the first argument is asked, with it
        // dropped.
        for (ChatCommand subCommand : chatCommand.getSubCommands()) {
            if (!subCommand.testComplete(session)) continue;
            // Example: args ["gi"] with sub-commands "give" and "gift" asks both, each with an
            // empty argument list. Their own sub-commands then match nothing.
            Arguments cutArguments = session.getArguments().cutFirstArgument();
            CommandSession commandSession = new CommandSessionImpl(session.getExecutor(), cutArguments);

            completions.addAll(onComplete(commandSession, subCommand));
        }

        return completions;
    }

    @Nullable @Override
    public List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        Executor executor = new ExecutorImpl(sender);
        Arguments arguments = new Arguments(args);
        CommandSession session = new CommandSessionImpl(executor, arguments);

        // Never returns null, so Bukkit's default player-name completion is not used even when the
        // list is empty.
        return onComplete(session, this.chatCommand);
    }
}
