// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.craftbukkit.v1_12_R1.scoreboard;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

/** Objectives with their scores by entry, the objective shown in each slot, and teams with their entries. */
public class CraftScoreboard implements Scoreboard {
    final Map<String, CraftObjective> objectives = new LinkedHashMap<>();
    final Map<DisplaySlot, CraftObjective> slots = new EnumMap<>(DisplaySlot.class);
    final Map<String, CraftTeam> teams = new LinkedHashMap<>();
    final Map<String, CraftTeam> entryTeams = new LinkedHashMap<>();

    static void check(boolean condition, String message) {
        if (!condition) throw new IllegalArgumentException(message);
    }

    static String limit(String value, int limit, String what) {
        check(value != null, what + " cannot be null");
        check(value.length() <= limit, what + " '" + value + "' is longer than the limit of " + limit + " characters");
        return value;
    }

    @Override
    public Objective registerNewObjective(String name, String criteria) {
        limit(name, 16, "The name");
        check(criteria != null, "Criteria cannot be null");
        check(!objectives.containsKey(name), "An objective of name '" + name + "' already exists");
        CraftObjective objective = new CraftObjective(this, name);
        objectives.put(name, objective);
        return objective;
    }

    @Override
    public Objective getObjective(DisplaySlot slot) {
        // A null slot gives null in this stub, while CraftBukkit rejects it with an
        // IllegalArgumentException.
        return slots.get(slot);
    }

    @Override
    public Set<String> getEntries() {
        Set<String> entries = new LinkedHashSet<>();
        for (CraftObjective objective : objectives.values()) entries.addAll(objective.scores.keySet());
        return entries;
    }

    @Override
    public void resetScores(String entry) {
        check(entry != null, "Entry cannot be null");
        for (CraftObjective objective : objectives.values()) objective.scores.remove(entry);
    }

    @Override
    public Team registerNewTeam(String name) {
        limit(name, 16, "Team name");
        check(!teams.containsKey(name), "Team name '" + name + "' is already in use");
        CraftTeam team = new CraftTeam(this, name);
        teams.put(name, team);
        return team;
    }

    @Override
    public Team getEntryTeam(String entry) {
        // A null entry gives null in this stub, while CraftBukkit rejects it with an
        // IllegalArgumentException.
        return entryTeams.get(entry);
    }
}
