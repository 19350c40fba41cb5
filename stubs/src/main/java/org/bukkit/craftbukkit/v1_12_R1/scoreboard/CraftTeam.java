// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.craftbukkit.v1_12_R1.scoreboard;

import org.bukkit.scoreboard.Team;

/** A team of a CraftScoreboard; an entry belongs to at most one team of the scoreboard. */
public class CraftTeam implements Team {
    private final CraftScoreboard board;
    private final String name;
    private String prefix = "";

    CraftTeam(CraftScoreboard board, String name) {
        this.board = board;
        this.name = name;
    }

    @Override
    public String getPrefix() {
        return prefix;
    }

    @Override
    public void setPrefix(String prefix) {
        this.prefix = CraftScoreboard.limit(prefix, 16, "Prefix");
    }

    @Override
    public void addEntry(String entry) {
        // No check that the team is still registered, unlike CraftBukkit, which throws
        // IllegalStateException for an unregistered team.
        CraftScoreboard.check(entry != null, "Entry cannot be null");
        board.entryTeams.put(entry, this);
    }

    @Override
    public String toString() {
        return "CraftTeam{" + name + ", prefix=" + prefix + "}";
    }
}
