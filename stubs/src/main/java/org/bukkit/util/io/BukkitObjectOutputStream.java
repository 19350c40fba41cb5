// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.util.io;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

import org.bukkit.configuration.serialization.ConfigurationSerializable;

/** An object stream that writes ConfigurationSerializable values (not Serializable) as their serialize() maps. */
public class BukkitObjectOutputStream extends ObjectOutputStream {
    public BukkitObjectOutputStream(OutputStream out) throws IOException {
        super(out);
        enableReplaceObject(true);
    }

    @Override
    protected Object replaceObject(Object obj) throws IOException {
        if (!(obj instanceof Serializable) && obj instanceof ConfigurationSerializable) obj = new Wrapper((ConfigurationSerializable) obj);
        return super.replaceObject(obj);
    }
}
