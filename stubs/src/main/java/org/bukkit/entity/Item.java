// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.entity;

/** An item stack lying in the world. */
public interface Item extends Entity {
}
