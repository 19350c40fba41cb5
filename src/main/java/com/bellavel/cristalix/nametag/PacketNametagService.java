/*
 * Keeps one PacketNametag per NametagOptions instance and finds a player's tag by scanning the
 * member list of every tag. createNametag reuses or creates the tag for the options and adds the
 * player. A quit listener registered on the given plugin hides the tag from the leaving player and
 * removes them, and cancel hides every tag from its viewers and empties the map.
 */
package com.bellavel.cristalix.nametag;

import com.bellavel.cristalix.event.PlayerQuitServerEvent;
import com.bellavel.cristalix.event.handle.AkameQuickListener;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class PacketNametagService implements NametagService {

    private final Map<NametagOptions, Nametag> nametagMap;

    PacketNametagService(@NotNull final Plugin plugin){
        this.nametagMap = new HashMap<>();

        AkameQuickListener.newListener()
            .event(PlayerQuitServerEvent.class, event -> {
                final Player player = event.getPlayer();
                final Nametag nametag = getNametag(player);
                // A kick raises this event twice; the second time the player is no longer a member.
                if(nametag == null){
                    return;
                }

                if(nametag.isShowing(player)){
                    nametag.hideFor(player);
                }
                // The quitting player leaves the member list, and the viewers who stay are told.
                nametag.remove(player);
                // The nametag is dropped once no one sees it.
                if(nametag.getShowingPlayers().size() == 0){
                    this.nametagMap.remove(nametag.getOptions());
                }
            }).register(plugin);
    }

    @Override
    @NotNull
    public Nametag createNametag(@NotNull Player player, @NotNull NametagOptions options) {
        // A second call for the same player and options reaches add on an existing member and
        // throws; the tag stays in the map.
        final Nametag nametag = this.nametagMap.computeIfAbsent(options, PacketNametag::new);
        nametag.add(player);
        return nametag;
    }

    @Override
    @Nullable
    public Nametag getNametag(@NotNull Player player) {
        // Cost grows with the number of tags, and if a player wears several, HashMap order decides
        // which one is returned.
        return this.nametagMap.values().stream()
            .filter(nametag -> nametag.getPlayers().contains(player))
            .findFirst()
            .orElse(null);
    }

    @Override
    @Nullable
    public Nametag removeNametag(@NotNull Player player) {
        final Nametag nametag = getNametag(player);
        if(nametag != null){
            // This only drops the map entry; unlike the quit path, neither hideFor nor remove is
            // called.
            return this.nametagMap.remove(nametag.getOptions());
        }

        return null;
    }

    @NotNull
    @Override
    public Stream<Nametag> getNametags() {
        return this.nametagMap.values().stream();
    }

    @Override
    public void cancel() {
        // removeIf hides each tag while iterating and then removes it, leaving the map empty.
        this.nametagMap.values().removeIf(nametag -> {
            nametag.hideAll();
            return true;
        });
    }
}
