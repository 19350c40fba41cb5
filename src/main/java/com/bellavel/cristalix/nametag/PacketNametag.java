/*
 * Sends scoreboard team packets so the players who see a nametag get its prefix and suffix on its
 * members. Each change to viewers or members builds a PacketPlayOutScoreboardTeam through build
 * and sends it with the default protocol, keeping each viewer's client in step with the
 * showingPlayers and players lists.
 */
package com.bellavel.cristalix.nametag;

import com.bellavel.cristalix.nametag.exception.AkameCristalixNametagException;
import com.bellavel.cristalix.util.Lists;
import com.bellavel.cristalix.util.player.protocol.PlayerProtocol;
import com.bellavel.cristalix.util.player.protocol.PlayerProtocols;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.server.v1_12_R1.PacketPlayOutScoreboardTeam;
import net.minecraft.server.v1_12_R1.ScoreboardTeamBase;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

class PacketNametag extends AbstractNametag {

    private static final PlayerProtocol PROTOCOL = PlayerProtocols.defaultProtocol();

    PacketNametag(@NotNull NametagOptions options) {
        super(options);
    }

    @Override
    public boolean add(@NotNull final Player player) {
        // A new member is made a viewer first, so their own mode 0 packet lists only the earlier
        // members. The mode 3 packet below goes to all viewers and carries the whole member list,
        // now including them.
        if(!isShowing(player)){
            showFor(player);
        }

        final boolean added = super.add(player);
        if(added){
            final Object team = build(3, this.players);
            getShowingPlayers().forEach(showingPlayer -> PROTOCOL.sendPacket(showingPlayer, team));
        }

        return added;
    }

    @Override
    public boolean remove(@NotNull final Player player) {
        final boolean removed = super.remove(player);
        if(removed){
            // Only the departing player is listed here, unlike add, which sends every member.
            final Object team = build(4, Lists.of(player));
            getShowingPlayers().forEach(showingPlayer -> PROTOCOL.sendPacket(showingPlayer, team));
        }

        return removed;
    }

    @Override
    public void showFor(@NotNull Player player) {
        if(this.showingPlayers.contains(player)){
            throw new AkameCristalixNametagException("This nametag has already showed to player!");
        }

        this.showingPlayers.add(player);

        PROTOCOL.sendPacket(player, build(0, this.players));
    }

    @Override
    public void hideFor(@NotNull Player player) {
        if(!this.showingPlayers.contains(player)){
            throw new AkameCristalixNametagException("This nametag has not showed to player!");
        }

        this.showingPlayers.remove(player);

        PROTOCOL.sendPacket(player, build(1, this.players));
    }

    @NotNull
    private Object build(final int mode, @NotNull final List<Player> members) {
        // Every packet carries the sort-prefixed name from AbstractNametag, the current prefix and
        // suffix, the fixed ALWAYS visibility value and the names of the given members.
        final PacketPlayOutScoreboardTeam packet = new PacketPlayOutScoreboardTeam();
        packet.i = mode;
        packet.a = this.name;
        packet.c = getPrefix();
        packet.d = getSuffix();
        packet.e = ScoreboardTeamBase.EnumNameTagVisibility.ALWAYS.e;
        packet.h.addAll(members.stream().map(OfflinePlayer::getName).collect(Collectors.toList()));
        return packet;
    }
}
