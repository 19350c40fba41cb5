// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.configuration;

/** A configuration held only in memory. */
public class MemoryConfiguration extends MemorySection implements Configuration {
    public MemoryConfiguration() {
        super();
    }
}
