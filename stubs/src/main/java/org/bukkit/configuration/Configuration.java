// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.configuration;

/** The root section of a configuration. */
public interface Configuration extends ConfigurationSection {
}
