// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.inventory;

public enum ItemFlag {
    HIDE_ENCHANTS, HIDE_ATTRIBUTES
}
