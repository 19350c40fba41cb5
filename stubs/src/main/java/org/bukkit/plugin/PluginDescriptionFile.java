// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.plugin;

import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** A plugin.yml: name, main, version, depend and commands. */
public final class PluginDescriptionFile {
    private final String name;
    private final String main;
    private final String version;
    private final List<String> depend;
    private final Map<String, Map<String, Object>> commands;

    @SuppressWarnings("unchecked")
    public PluginDescriptionFile(Reader reader) {
        Object loaded = new Yaml().load(reader);
        // Bukkit throws InvalidDescriptionException for a bad plugin.yml; this stub throws
        // IllegalArgumentException instead.
        if (!(loaded instanceof Map)) throw new IllegalArgumentException("plugin.yml is not a map");
        Map<String, Object> map = (Map<String, Object>) loaded;
        this.name = required(map, "name");
        if (!name.matches("^[A-Za-z0-9 _.-]+$")) throw new IllegalArgumentException("name '" + name + "' contains invalid characters.");
        // The name keeps its spaces here; Bukkit turns them into underscores, which the lookup in
        // SimplePluginManager.getPlugin expects.
        this.main = required(map, "main");
        this.version = required(map, "version");
        this.depend = list(map.get("depend"));
        this.commands = new LinkedHashMap<>();
        if (map.get("commands") instanceof Map)
            ((Map<Object, Object>) map.get("commands")).forEach((key, value) ->
                    commands.put(key.toString(), value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>()));
    }

    private static String required(Map<String, Object> map, String key) {
        Object value = map.get(key);
        if (value == null) throw new IllegalArgumentException(key + " is not defined");
        return value.toString();
    }

    private static List<String> list(Object value) {
        List<String> list = new ArrayList<>();
        if (value instanceof List) for (Object o : (List<?>) value) list.add(o.toString());
        else if (value != null) list.add(value.toString());
        return list;
    }

    public String getName() {
        return name;
    }

    public String getMain() {
        return main;
    }

    public List<String> getDepend() {
        return depend;
    }

    public Map<String, Map<String, Object>> getCommands() {
        return commands;
    }

    public String getFullName() {
        return name + " v" + version;
    }
}
