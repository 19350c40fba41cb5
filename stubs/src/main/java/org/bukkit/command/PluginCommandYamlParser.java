// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

/** Builds the PluginCommands of a plugin.yml's commands section (description, usage, aliases, permission). */
public final class PluginCommandYamlParser {
    private PluginCommandYamlParser() {
    }

    public static List<Command> parse(Plugin plugin) {
        List<Command> commands = new ArrayList<>();
        Map<String, Map<String, Object>> map = plugin.getDescription().getCommands();
        if (map == null) return commands;
        for (Map.Entry<String, Map<String, Object>> entry : map.entrySet()) {
            if (entry.getKey().contains(":")) throw new IllegalArgumentException("Could not load command " + entry.getKey() + " for plugin " + plugin.getName() + ": Illegal Characters");
            PluginCommand command = new PluginCommand(entry.getKey(), plugin);
            Map<String, Object> props = entry.getValue() == null ? Map.of() : entry.getValue();
            if (props.get("description") != null) command.setDescription(props.get("description").toString());
            if (props.get("usage") != null) command.setUsage(props.get("usage").toString());
            if (props.get("permission") != null) command.setPermission(props.get("permission").toString());
            if (props.get("permission-message") != null) command.setPermissionMessage(props.get("permission-message").toString());
            Object aliases = props.get("aliases");
            List<String> list = new ArrayList<>();
            if (aliases instanceof List) for (Object alias : (List<?>) aliases) list.add(alias.toString());
            else if (aliases != null) list.add(aliases.toString());
            command.setAliases(list);
            commands.add(command);
        }
        return commands;
    }
}
