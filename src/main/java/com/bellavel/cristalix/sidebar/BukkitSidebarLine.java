/*
 * Binds one generated line to a Bukkit scoreboard. show() registers a team named teamName whose
 * prefix carries the text, adds a colour-code entry to that team and scores the entry on the
 * objective. setScore and setText then edit that score and that prefix directly, so both need
 * show() to have run first.
 */
package com.bellavel.cristalix.sidebar;

import com.bellavel.cristalix.sidebar.updater.SidebarLineUpdater;
import com.bellavel.cristalix.sidebar.updater.SidebarUpdater;
import com.bellavel.cristalix.util.color.ColorUtils;

import java.util.function.Function;

import org.bukkit.ChatColor;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Team;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class BukkitSidebarLine extends AbstractSidebarLine {

    private Score score;
    private Team team;

    BukkitSidebarLine(@Nullable Sidebar sidebar,
                      @NotNull GeneratingSidebarLine line,
                      @NotNull Function<BukkitSidebarLine, SidebarUpdaterObserver> updaterObserver) {
        // super needs an observer before this exists, so the factory first gets null; the second
        // call replaces that result with an observer bound to this line.
        super(sidebar, line.getIndex(), line.getScore(), line.getText(), updaterObserver.apply(null));
        this.updaterObserver = updaterObserver.apply(this);
    }

    @NotNull
    private BukkitSidebar getBukkitSidebar() {
        return ((BukkitSidebar) sidebar);
    }

    @NotNull
    private String getTeamEntry() {
        // Each index picks its own ChatColor code string as a distinct entry, so index must lie
        // within ChatColor.values().
        return ChatColor.values()[index].toString();
    }

    @Override
    public void setScore(int score) {
        // Needs show() to have run first.
        super.score = score;
        this.score.setScore(score);
    }

    @Override
    public void setText(@NotNull String text) {
        this.text = ColorUtils.color(text);
        team.setPrefix(this.text);
    }

    @Override
    public void update() {
        if (updaterObserver == null)
            return;
        SidebarUpdater sidebarUpdater = updaterObserver.getUpdater();
        // A line updater also receives this line, while a plain updater gets only the sidebar.
        if (sidebarUpdater instanceof SidebarLineUpdater) {
            SidebarLineUpdater lineUpdater = (SidebarLineUpdater) sidebarUpdater;
            lineUpdater.doUpdate(sidebar, this);
        } else {
            sidebarUpdater.doUpdate(sidebar);
        }
    }

    @Override
    public void hide() {
        getBukkitSidebar().getScoreboard().resetScores(getTeamEntry());
    }

    void updateWithObservers() {
        if (updaterObserver == null)
            return;
        updaterObserver.doUpdating();
    }

    void show() {
        BukkitSidebar sidebar = getBukkitSidebar();
        team = sidebar.getScoreboard().registerNewTeam(teamName);
        team.setPrefix(text);
        team.addEntry(getTeamEntry());

        score = sidebar.getObjective().getScore(getTeamEntry());
        score.setScore(super.score);
    }
}
