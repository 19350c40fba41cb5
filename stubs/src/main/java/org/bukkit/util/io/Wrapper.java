// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.util.io;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.configuration.serialization.ConfigurationSerialization;

/** A ConfigurationSerializable in an object stream: its serialize() map under its "==" type key. */
final class Wrapper implements Serializable {
    private static final long serialVersionUID = 1L;
    final LinkedHashMap<String, Object> map = new LinkedHashMap<>();

    Wrapper(ConfigurationSerializable value) {
        // This is always the class name, while Bukkit stores getAlias, which honors any
        // SerializableAs alias.
        map.put(ConfigurationSerialization.SERIALIZED_TYPE_KEY, value.getClass().getName());
        Map<String, Object> values = value.serialize();
        map.putAll(values);
    }
}
