// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.configuration.serialization;

import java.util.Map;

/**
 * A value that turns into a map of plain values. The class also offers a static
 * deserialize(Map) or valueOf(Map), or a constructor taking the map, to rebuild it.
 */
public interface ConfigurationSerializable {
    Map<String, Object> serialize();
}
