// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;

/** YAML through SnakeYAML: nested maps become sections. */
public class YamlConfiguration extends FileConfiguration {
    @Override
    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setIndent(2);
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        String dump = new Yaml(options).dump(represent(this));
        return dump.equals("{}\n") ? "" : dump;
    }

    /**
     * ConfigurationSerializable values are not written as a map carrying the '==' class key here,
     * as Bukkit's YamlRepresenter writes them.
     */
    private static Object represent(Object value) {
        if (value instanceof ConfigurationSection) return represent(((ConfigurationSection) value).getValues(false));
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            ((Map<?, ?>) value).forEach((k, v) -> map.put(k.toString(), represent(v)));
            return map;
        }
        if (value instanceof Iterable) {
            List<Object> list = new ArrayList<>();
            for (Object o : (Iterable<?>) value) list.add(represent(o));
            return list;
        }
        return value instanceof Enum ? ((Enum<?>) value).name() : value;
    }

    @Override
    public void loadFromString(String contents) throws InvalidConfigurationException {
        if (contents == null) throw new IllegalArgumentException("Contents cannot be null");
        Object input;
        try {
            // SafeConstructor builds only plain values, so a map with the '==' key stays a section
            // here, where Bukkit's YamlConstructor rebuilds the serialized object.
            input = new Yaml(new SafeConstructor(new LoaderOptions())).load(contents);
        } catch (YAMLException e) {
            throw new InvalidConfigurationException(e);
        }
        if (input == null) return;
        if (!(input instanceof Map)) throw new InvalidConfigurationException("Top level is not a Map.");
        convert((Map<?, ?>) input, this);
    }

    private static void convert(Map<?, ?> input, ConfigurationSection section) {
        input.forEach((key, value) -> {
            if (value instanceof Map) convert((Map<?, ?>) value, section.createSection(key.toString()));
            else section.set(key.toString(), value);
        });
    }

    /** The file's configuration; a missing or unreadable file gives an empty one (unreadable ones are logged). */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(file);
        } catch (FileNotFoundException ignored) {
        } catch (IOException | InvalidConfigurationException e) {
            Logger.getLogger("Minecraft").log(Level.SEVERE, "Cannot load " + file, e);
        }
        return config;
    }
}
