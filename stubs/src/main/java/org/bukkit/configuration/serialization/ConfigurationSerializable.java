// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.configuration.serialization;

import java.util.Map;

/** A value that turns into a map of plain values; its class rebuilds it with a static deserialize(Map). */
public interface ConfigurationSerializable {
    Map<String, Object> serialize();
}
