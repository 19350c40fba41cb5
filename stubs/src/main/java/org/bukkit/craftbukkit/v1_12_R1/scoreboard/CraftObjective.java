// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.craftbukkit.v1_12_R1.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;

/** An objective of a CraftScoreboard holding its scores by entry. */
public class CraftObjective implements Objective {
    private final CraftScoreboard board;
    private final String name;
    private String displayName;
    final Map<String, Integer> scores = new LinkedHashMap<>();

    CraftObjective(CraftScoreboard board, String name) {
        this.board = board;
        this.name = name;
        this.displayName = name;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String displayName) {
        this.displayName = CraftScoreboard.limit(displayName, 32, "Display name");
    }

    @Override
    public void setDisplaySlot(DisplaySlot slot) {
        board.slots.values().remove(this);
        if (slot != null) board.slots.put(slot, this);
    }

    @Override
    public Score getScore(String entry) {
        CraftScoreboard.limit(entry, 40, "Score");
        return new Score() {
            @Override
            public int getScore() {
                return scores.getOrDefault(entry, 0);
            }

            @Override
            public void setScore(int score) {
                scores.put(entry, score);
            }

            @Override
            public boolean isScoreSet() {
                return scores.containsKey(entry);
            }
        };
    }

    @Override
    public String toString() {
        return "CraftObjective{" + name + ", scores=" + scores + "}";
    }
}
