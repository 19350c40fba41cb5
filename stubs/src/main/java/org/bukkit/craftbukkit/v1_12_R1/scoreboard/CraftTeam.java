// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.craftbukkit.v1_12_R1.scoreboard;

import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

/** A team of a CraftScoreboard; an entry belongs to at most one team of the scoreboard. */
public class CraftTeam implements Team {
    private final CraftScoreboard board;
    private final String name;
    private String displayName;
    private String prefix = "";
    private final Set<String> entries = new LinkedHashSet<>();

    CraftTeam(CraftScoreboard board, String name) {
        this.board = board;
        this.name = name;
        this.displayName = name;
    }

    private void checkState() {
        if (board.teams.get(name) != this) throw new IllegalStateException("Unregistered scoreboard component");
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDisplayName() {
        checkState();
        return displayName;
    }

    @Override
    public void setDisplayName(String displayName) {
        CraftScoreboard.limit(displayName, 32, "Display name");
        checkState();
        this.displayName = displayName;
    }

    @Override
    public String getPrefix() {
        checkState();
        return prefix;
    }

    @Override
    public void setPrefix(String prefix) {
        CraftScoreboard.limit(prefix, 16, "Prefix");
        checkState();
        this.prefix = prefix;
    }

    @Override
    public Set<String> getEntries() {
        checkState();
        return new LinkedHashSet<>(entries);
    }

    @Override
    public Scoreboard getScoreboard() {
        return board;
    }

    @Override
    public void addEntry(String entry) {
        CraftScoreboard.check(entry != null, "Entry cannot be null");
        checkState();
        CraftTeam old = board.entryTeams.put(entry, this);
        if (old != null) old.entries.remove(entry);
        entries.add(entry);
    }

    @Override
    public boolean hasEntry(String entry) {
        checkState();
        return entries.contains(entry);
    }

    @Override
    public void unregister() {
        checkState();
        board.teams.remove(name);
        for (String entry : entries) board.entryTeams.remove(entry);
        entries.clear();
    }

    @Override
    public String toString() {
        return "CraftTeam{" + name + ", prefix=" + prefix + ", entries=" + entries + "}";
    }
}
