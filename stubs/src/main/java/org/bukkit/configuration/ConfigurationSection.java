// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.configuration;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Values by path; a path's parts are joined by the root's separator ('.'), each part naming a key
 * of a nested section. Typed getters give the default (0, false, null) when the value has another
 * type; getString gives any value's text.
 */
public interface ConfigurationSection {
    Set<String> getKeys(boolean deep);

    Map<String, Object> getValues(boolean deep);

    String getCurrentPath();

    Configuration getRoot();

    /** Sets the value, creating sections on the way; null removes the key. */
    void set(String path, Object value);

    ConfigurationSection createSection(String path);

    String getString(String path);

    String getString(String path, String def);

    boolean isString(String path);

    int getInt(String path);

    int getInt(String path, int def);

    boolean getBoolean(String path);

    double getDouble(String path);

    double getDouble(String path, double def);

    boolean isList(String path);

    List<String> getStringList(String path);

    ConfigurationSection getConfigurationSection(String path);

    boolean isConfigurationSection(String path);
}
