// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.craftbukkit.v1_12_R1;

import org.bukkit.Chunk;

/** A 16x16 column of a world; not loaded until load() (spawning an entity in it loads it). */
public class CraftChunk implements Chunk {
    private volatile boolean loaded;

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public boolean load() {
        // Always reports success, where Bukkit's load() returns false when the chunk could not be
        // loaded.
        loaded = true;
        return true;
    }
}
