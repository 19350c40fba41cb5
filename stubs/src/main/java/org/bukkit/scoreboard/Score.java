// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.scoreboard;

public interface Score {
    int getScore();

    void setScore(int score);

    boolean isScoreSet();
}
