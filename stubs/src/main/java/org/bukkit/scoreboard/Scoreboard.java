// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.scoreboard;

import java.util.Set;

public interface Scoreboard {
    /** Throws IllegalArgumentException when the name is taken or longer than 16 characters. */
    Objective registerNewObjective(String name, String criteria);

    Objective getObjective(DisplaySlot slot);

    Set<String> getEntries();

    void resetScores(String entry);

    /** Throws IllegalArgumentException when the name is taken or longer than 16 characters. */
    Team registerNewTeam(String name);

    Team getEntryTeam(String entry);
}
