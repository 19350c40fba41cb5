// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.block;

/** A snapshot of a block. */
public interface BlockState {
}
