// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.command;

public interface TabExecutor extends TabCompleter, CommandExecutor {
}
