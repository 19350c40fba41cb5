/*
 * Builds a small command tree: a top-level command with a player-only precondition and one
 * sub-command with an alias and a permission check. Console dispatch, player chat and tab
 * completion drive it, and the test checks which messages each sender gets and which completions
 * appear. TestPlugin's descriptor declares the command through pluginYmlExtra.
 */
package com.bellavel.cristalix.command;

import com.bellavel.cristalix.ServerTest;
import com.bellavel.cristalix.command.precondition.ChatCommandPreconditions;

import java.util.List;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ChatCommandTest extends ServerTest {

    @Override
    protected String pluginYmlExtra() {
        // Declares the shop command in TestPlugin's plugin.yml before that plugin loads.
        return "commands:\n  shop:\n    description: Shop\n";
    }

    static class Shop extends ChatCommand {
        Shop() {
            // The tests create Shop with new and discard it, so applying these options in the
            // constructor is all it takes to attach it.
            apply(CommandOptions.commandOptions().label("shop"));
        }

        @Override
        protected void preconditions(PreconditionList list) {
            // This precondition also stops the sub-command: the console's "shop buy apple" yields
            // only "players only".
            list.precondition(ChatCommandPreconditions.executorPlayer().action(s -> s.getExecutor().send("players only")));
        }

        @Override
        protected void subCommands(SubCommandList list) {
            list.subCommand(Buy::new);
        }

        @Override
        protected void execution(CommandSession session) {
            session.getExecutor().send("shop of " + session.getExecutor().getPlayerHandle().getName());
        }

        @Override
        protected List<String> completion(CommandSession session) {
            // Offers "buy" only while the first argument is being typed; null means no
            // completions.
            return session.getArguments().length() == 1 ? List.of("buy") : null;
        }
    }

    static class Buy extends ChatCommand {
        Buy() {
            // The alias is matched regardless of case, so "/SHOP b pear" reaches Buy.
            apply(CommandOptions.subCommandOptions().label("buy").aliases("B"));
        }

        @Override
        protected void executionPreconditions(PreconditionList list) {
            // Without the permission, execution stops and the sender gets "no permission".
            list.precondition(ChatCommandPreconditions.permission("shop.buy").action(s -> s.getExecutor().send("no permission")));
        }

        @Override
        protected void execution(CommandSession session) {
            // next() returns the first argument after the sub-command label: "pear" for "/SHOP b
            // pear".
            session.getExecutor().send("bought " + session.getArguments().next());
        }

        @Override
        protected List<String> completion(CommandSession session) {
            return session.getArguments().length() == 1 ? List.of("apple", "pear") : null;
        }
    }

    @Test
    void dispatchSubCommandsPreconditionsAndExecutor() {
        new Shop();
        CraftPlayer alex = join("Alex");

        server.dispatchCommand(server.getConsoleSender(), "shop buy apple");
        alex.chat("/shop");
        // Sent before the permission is granted, so it yields "no permission".
        alex.chat("/shop buy apple");
        alex.addAttachment(plugin, "shop.buy", true);
        alex.chat("/SHOP b pear");

        assertEquals(List.of("players only"), server.getConsoleSender().getReceivedMessages());
        assertEquals(List.of("shop of Alex", "no permission", "bought pear"), alex.getReceivedMessages());
    }

    /** Completion offers the command's own completions and those of the sub-command being typed. */
    @Test
    void tabCompletionWalksTheSubCommands() {
        new Shop();
        CraftPlayer alex = join("Alex");

        // With one partial argument, Shop's own list is offered, even though "b" is also Buy's
        // alias.
        assertEquals(List.of("buy"), server.tabComplete(alex, "/shop b"));
        // The trailing space completes "buy" and starts Buy's first, empty argument, so Buy's list
        // is used.
        assertEquals(List.of("apple", "pear"), server.tabComplete(alex, "/shop buy "));
    }
}
