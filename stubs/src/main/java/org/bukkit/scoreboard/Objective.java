// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.scoreboard;

public interface Objective {
    String getDisplayName();

    /** At most 32 characters. */
    void setDisplayName(String displayName);

    void setDisplaySlot(DisplaySlot slot);

    /** The entry's score, at most 40 characters. */
    Score getScore(String entry);
}
