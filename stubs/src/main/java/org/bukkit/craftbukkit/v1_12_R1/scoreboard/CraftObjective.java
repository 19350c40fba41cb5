// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.craftbukkit.v1_12_R1.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

/** An objective of a CraftScoreboard holding its scores by entry. */
public class CraftObjective implements Objective {
    private final CraftScoreboard board;
    private final String name;
    private String displayName;
    final Map<String, Integer> scores = new LinkedHashMap<>();

    CraftObjective(CraftScoreboard board, String name, String criteria) {
        this.board = board;
        this.name = name;
        this.displayName = name;
    }

    void checkState() {
        if (board.objectives.get(name) != this) throw new IllegalStateException("Unregistered scoreboard component");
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
    public Scoreboard getScoreboard() {
        return board;
    }

    @Override
    public void unregister() {
        checkState();
        board.objectives.remove(name);
        board.slots.values().remove(this);
    }

    @Override
    public void setDisplaySlot(DisplaySlot slot) {
        checkState();
        board.slots.values().remove(this);
        if (slot != null) board.slots.put(slot, this);
    }

    @Override
    public DisplaySlot getDisplaySlot() {
        checkState();
        for (Map.Entry<DisplaySlot, CraftObjective> entry : board.slots.entrySet()) if (entry.getValue() == this) return entry.getKey();
        return null;
    }

    @Override
    public Score getScore(String entry) {
        CraftScoreboard.limit(entry, 40, "Score");
        checkState();
        return new CraftScore(this, entry);
    }

    @Override
    public String toString() {
        return "CraftObjective{" + name + ", scores=" + scores + "}";
    }

    /** One entry's score on an objective; reads and writes go to the objective. */
    static final class CraftScore implements Score {
        private final CraftObjective objective;
        private final String entry;

        CraftScore(CraftObjective objective, String entry) {
            this.objective = objective;
            this.entry = entry;
        }

        @Override
        public String getEntry() {
            return entry;
        }

        @Override
        public Objective getObjective() {
            return objective;
        }

        @Override
        public int getScore() {
            objective.checkState();
            return objective.scores.getOrDefault(entry, 0);
        }

        @Override
        public void setScore(int score) {
            objective.checkState();
            objective.scores.put(entry, score);
        }

        @Override
        public boolean isScoreSet() {
            objective.checkState();
            return objective.scores.containsKey(entry);
        }

        @Override
        public Scoreboard getScoreboard() {
            return objective.getScoreboard();
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof CraftScore && ((CraftScore) o).objective == objective && ((CraftScore) o).entry.equals(entry);
        }

        @Override
        public int hashCode() {
            return objective.hashCode() * 31 + entry.hashCode();
        }
    }
}
