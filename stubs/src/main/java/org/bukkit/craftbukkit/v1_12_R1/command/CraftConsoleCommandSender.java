// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.craftbukkit.v1_12_R1.command;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.permissions.PermissibleBase;

/** The console: an operator; prints what it receives to stdout (without colour codes) and keeps it. */
public class CraftConsoleCommandSender extends PermissibleBase implements ConsoleCommandSender {
    private final List<String> messages = new CopyOnWriteArrayList<>();
    private final Spigot spigot = new Spigot() {
        @Override
        public void sendMessage(BaseComponent component) {
            CraftConsoleCommandSender.this.sendMessage(component.toPlainText());
        }

        @Override
        public void sendMessage(BaseComponent... components) {
            CraftConsoleCommandSender.this.sendMessage(BaseComponent.toPlainText(components));
        }
    };

    /** Every message the console received (host). */
    public List<String> getReceivedMessages() {
        return messages;
    }

    @Override
    public void sendMessage(String message) {
        // Unlike CraftBukkit's console, every message is also added to messages, which
        // getReceivedMessages hands out as is.
        messages.add(message);
        System.out.println(ChatColor.stripColor(message));
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public Spigot spigot() {
        return spigot;
    }

    @Override
    public boolean isOp() {
        return true;
    }
}
