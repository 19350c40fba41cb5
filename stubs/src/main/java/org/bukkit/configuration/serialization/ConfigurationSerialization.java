// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.configuration.serialization;

import java.util.Map;

/** Rebuilds ConfigurationSerializable values from their maps; the map names its class under the key "==". */
public final class ConfigurationSerialization {
    public static final String SERIALIZED_TYPE_KEY = "==";

    private ConfigurationSerialization() {
    }

    /** Calls the static deserialize(Map) of the class the map names. */
    public static ConfigurationSerializable deserializeObject(Map<String, ?> args) {
        try {
            // Only a class name under '==' and a static deserialize(Map) are tried; Bukkit also
            // resolves registered aliases and valueOf(Map).
            return (ConfigurationSerializable) Class.forName(String.valueOf(args.get(SERIALIZED_TYPE_KEY)))
                    .getDeclaredMethod("deserialize", Map.class).invoke(null, args);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("Could not deserialize " + args.get(SERIALIZED_TYPE_KEY), e);
        }
    }
}
