/*
 * One scoreboard line sent over raw packets. Each line uses its own team, whose entry is an
 * invisible colour-code string chosen by the line's index. The team carries the text and the score
 * packet places the entry under the owning objective. Per-player show/hide sends packets to one
 * player, while setters and the no-argument hide broadcast through the owning PacketSidebar.
 */
package com.bellavel.cristalix.sidebar;

import com.bellavel.cristalix.sidebar.updater.SidebarLineUpdater;
import com.bellavel.cristalix.sidebar.updater.SidebarUpdater;
import com.bellavel.cristalix.util.player.protocol.PlayerProtocol;
import com.bellavel.cristalix.util.player.protocol.PlayerProtocols;

import java.util.function.Function;

import net.minecraft.server.v1_12_R1.PacketPlayOutScoreboardScore;
import net.minecraft.server.v1_12_R1.PacketPlayOutScoreboardTeam;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

class PacketSidebarLine extends AbstractSidebarLine {

    private static final PlayerProtocol PROTOCOL = PlayerProtocols.defaultProtocol();

    PacketSidebarLine(@NotNull Sidebar sidebar, @NotNull GeneratingSidebarLine line,
                      @NotNull Function<PacketSidebarLine, SidebarUpdaterObserver> updaterObserver) {
        // The observer is null when super runs and is created afterwards from the factory, so the
        // factory receives a fully built line.
        super(sidebar, line.getIndex(), line.getScore(), line.getText(), null);
        this.updaterObserver = updaterObserver.apply(this);
    }

    @NotNull
    private PacketSidebar sidebar() {
        // Assumes the owner is a PacketSidebar, which holds when lines are created by
        // PacketSidebar.showFor.
        return (PacketSidebar) sidebar;
    }

    @NotNull
    private String getTeamEntry() {
        // Maps the index to a ChatColor constant's code string, so each index gets a distinct,
        // invisible entry. An index past the enum's last constant throws
        // ArrayIndexOutOfBoundsException.
        return ChatColor.values()[index].toString();
    }

    @Override
    public void setScore(int score) {
        this.score = score;

        // Resends both team and score, so text and score stay consistent for all viewers.
        updatePackets();
    }

    @Override
    public void setText(@NotNull String text) {
        this.text = text;

        updatePackets();
    }

    @Override
    public void update() {
        if (updaterObserver == null) return;

        final SidebarUpdater sidebarUpdater = updaterObserver.getUpdater();
        // A line-aware updater also receives this line. Any other updater only gets the sidebar.
        if (sidebarUpdater instanceof SidebarLineUpdater) {
            final SidebarLineUpdater lineUpdater = (SidebarLineUpdater) sidebarUpdater;
            lineUpdater.doUpdate(sidebar, this);
        } else sidebarUpdater.doUpdate(sidebar);
    }

    void updateWithObservers() {
        if (updaterObserver == null) return;
        updaterObserver.doUpdating();
    }

    void show(@NotNull Player player) {
        // The team is created before the score is set, so the entry has its text when it appears.
        PROTOCOL.sendPacket(player, buildTeam(0));
        PROTOCOL.sendPacket(player, buildPacket(0));
    }

    private void updatePackets() {
        // Team mode 2 updates the existing team's fields; the score CHANGE either creates or
        // updates the score.
        sidebar().broadcast(buildTeam(2));
        sidebar().broadcast(buildPacket(0));
    }

    @Override
    public void hide() {
        // Removes only the score for current viewers and drops the observer, so later update calls
        // do nothing.
        sidebar().broadcast(buildPacket(1));
        updaterObserver = null;
    }

    void hide(@NotNull Player player) {
        PROTOCOL.sendPacket(player, buildPacket(1));
        // The team goes too, so showing the sidebar again creates it anew.
        PROTOCOL.sendPacket(player, buildTeam(1));
    }

    @NotNull
    private Object buildPacket(int mode) {
        final PacketPlayOutScoreboardScore packet = new PacketPlayOutScoreboardScore();
        packet.b = getSidebar().getObjectiveName();
        packet.a = getTeamEntry();
        packet.c = score;
        // Any mode other than 0 means removal.
        packet.d = mode == 0 ? PacketPlayOutScoreboardScore.EnumScoreboardAction.CHANGE :
                PacketPlayOutScoreboardScore.EnumScoreboardAction.REMOVE;
        return packet;
    }

    @NotNull
    private Object buildTeam(int mode) {
        final PacketPlayOutScoreboardTeam packet = new PacketPlayOutScoreboardTeam();
        // Team mode follows the protocol: 0 creates, 1 removes and 2 updates. The entry list ties
        // the invisible entry to this team.
        packet.i = mode;
        packet.a = teamName;
        packet.c = text;
        packet.h.add(getTeamEntry());
        return packet;
    }
}
