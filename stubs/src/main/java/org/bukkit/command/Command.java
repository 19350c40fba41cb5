// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public abstract class Command {
    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

    /** Online player names starting with the last argument, ignoring case, sorted. */
    public List<String> tabComplete(CommandSender sender, String alias, String[] args) throws IllegalArgumentException {
        if (args.length == 0) return new ArrayList<>();
        String last = args[args.length - 1].toLowerCase();
        List<String> names = new ArrayList<>();
        // Lists every online player; Bukkit's Command skips players a sending player can't see.
        for (Player player : Bukkit.getOnlinePlayers())
            if (player.getName().toLowerCase().startsWith(last)) names.add(player.getName());
        names.sort(String.CASE_INSENSITIVE_ORDER);
        return names;
    }

    @Override
    public String toString() {
        return getClass().getName() + "(" + name + ")";
    }
}
