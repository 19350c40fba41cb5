// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.scoreboard;

public interface Team {
    String getPrefix();

    /** At most 16 characters. */
    void setPrefix(String prefix);

    /** Moves the entry from any other team of the scoreboard. */
    void addEntry(String entry);
}
