// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.util.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

import org.bukkit.configuration.serialization.ConfigurationSerialization;

/** Reads what BukkitObjectOutputStream wrote, rebuilding each serialized map into its object. */
public class BukkitObjectInputStream extends ObjectInputStream {
    public BukkitObjectInputStream(InputStream in) throws IOException {
        super(in);
        enableResolveObject(true);
    }

    @Override
    protected Object resolveObject(Object obj) throws IOException {
        if (obj instanceof Wrapper) {
            try {
                // A null result passes here, while Bukkit throws IOException for it and for any
                // Throwable.
                obj = ConfigurationSerialization.deserializeObject(((Wrapper) obj).map);
            } catch (IllegalArgumentException e) {
                throw new IOException("Failed to deserialize object", e);
            }
        }
        return super.resolveObject(obj);
    }
}
