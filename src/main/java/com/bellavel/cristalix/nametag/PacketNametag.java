package com.bellavel.cristalix.nametag;

import com.bellavel.cristalix.nametag.exception.AkameCristalixNametagException;
import com.bellavel.cristalix.util.player.protocol.PlayerProtocol;
import com.bellavel.cristalix.util.player.protocol.PlayerProtocols;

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
        // Shown first only if not yet showing, since showFor throws for a player who already sees
        // it.
        if(!isShowing(player)){
            showFor(player);
        }

        // Throws before this point for a player who is already a member. The mode-3 packet then
        // goes to every viewer, the new member included.
        if(super.add(player)){
            final Object team = build(3);
            getShowingPlayers().forEach(showingPlayer -> PROTOCOL.sendPacket(showingPlayer, team));
        }

        return false;
    }

    @Override
    public boolean remove(@NotNull final Player player) {
        // Throws for a non-member, so the mode-4 packet goes out only after a real removal.
        if(super.remove(player)){
            final Object team = build(4);
            getShowingPlayers().forEach(showingPlayer -> PROTOCOL.sendPacket(showingPlayer, team));
        }

        return true;
    }

    @Override
    public void showFor(@NotNull Player player) {
        if(this.showingPlayers.contains(player)){
            throw new AkameCristalixNametagException("This nametag has already showed to player!");
        }

        // Added before the broadcast, so the newly shown player gets the mode-0 packet too.
        this.showingPlayers.add(player);

        final Object team = build(0);
        getShowingPlayers().forEach(showingPlayer -> PROTOCOL.sendPacket(showingPlayer, team));
    }

    @Override
    public void hideFor(@NotNull Player player) {
        if(!this.showingPlayers.contains(player)){
            throw new AkameCristalixNametagException("This nametag has not showed to player!");
        }

        // Removed before the broadcast, so the hidden player is left out of the mode-1 packet.
        this.showingPlayers.remove(player);

        final Object team = build(1);
        getShowingPlayers().forEach(showingPlayer -> PROTOCOL.sendPacket(showingPlayer, team));
    }

    @NotNull
    private Object build(final int mode) {
        final PacketPlayOutScoreboardTeam packet = new PacketPlayOutScoreboardTeam();
        packet.i = mode;
        packet.a = this.name;
        packet.c = getPrefix();
        packet.d = getSuffix();
        packet.e = ScoreboardTeamBase.EnumNameTagVisibility.ALWAYS.e;
        // Member names are read at build time, so list changes must come before the build.
        packet.h.addAll(this.players.stream().map(OfflinePlayer::getName).collect(Collectors.toList()));
        return packet;
    }
}
