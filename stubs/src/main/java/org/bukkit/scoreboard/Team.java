// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.scoreboard;

import java.util.Set;

/** Every call but getName on an unregistered team throws IllegalStateException. */
public interface Team {
    String getName();

    String getDisplayName();

    /** At most 32 characters. */
    void setDisplayName(String displayName);

    String getPrefix();

    /** At most 16 characters. */
    void setPrefix(String prefix);

    Set<String> getEntries();

    Scoreboard getScoreboard();

    /** Moves the entry from any other team of the scoreboard. */
    void addEntry(String entry);

    boolean hasEntry(String entry);

    void unregister();
}
