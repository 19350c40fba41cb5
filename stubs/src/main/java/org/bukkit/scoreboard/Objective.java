// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.scoreboard;

/** Every call but getName on an unregistered objective throws IllegalStateException. */
public interface Objective {
    String getName();

    String getDisplayName();

    /** At most 32 characters. */
    void setDisplayName(String displayName);

    Scoreboard getScoreboard();

    void unregister();

    void setDisplaySlot(DisplaySlot slot);

    DisplaySlot getDisplaySlot();

    /** The entry's score, at most 40 characters. */
    Score getScore(String entry);
}
