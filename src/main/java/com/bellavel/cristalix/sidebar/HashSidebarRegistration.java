/*
 * Keeps sidebars in a HashMap under unique keys and reacts to players leaving the server. On quit,
 * each registered sidebar that shows the player is hidden from them; individual sidebars are
 * hidden completely and dropped from the map, while shared ones stay registered.
 */
package com.bellavel.cristalix.sidebar;

import com.bellavel.cristalix.event.PlayerQuitServerEvent;
import com.bellavel.cristalix.event.handle.AkameQuickListener;
import com.bellavel.cristalix.menu.exception.AkameCristalixMenuException;
import com.bellavel.cristalix.util.key.UniqueKey;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class HashSidebarRegistration implements SidebarRegistration {

    private final Map<UniqueKey, Sidebar> sidebarMap = new HashMap<>();

    HashSidebarRegistration(@NotNull Plugin plugin) {
        AkameQuickListener
                .newListener()
                .event(PlayerQuitServerEvent.class, event -> {
                    Player player = event.getPlayer();
                    // removeIf on the values view deletes the matching map entries in place, so
                    // returning true is what unregisters an individual sidebar.
                    sidebarMap.values().removeIf(sidebar -> {
                        if (!sidebar.isShowing(player))
                            return false;
                        if (!(sidebar instanceof SidebarIndividual)) {
                            sidebar.hideFor(player);
                            return false;
                        }
                        ((SidebarIndividual) sidebar).hide();
                        return true;
                    });
                })
                .register(plugin);
    }

    @Override
    @NotNull
    public Iterator<Sidebar> iterator() {
        return sidebarMap.values().iterator();
    }

    @Override
    @NotNull
    public <T extends Sidebar> T put(@NotNull UniqueKey key, @NotNull T sidebar) {
        // A duplicate key throws instead of replacing the sidebar already stored.
        if (sidebarMap.containsKey(key))
            throw new AkameCristalixMenuException("The sideboard with this key already registered!");
        sidebarMap.put(key, sidebar);
        return sidebar;
    }

    @Override
    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends Sidebar> T get(@NotNull UniqueKey key) {
        // The cast is unchecked, so a wrong T surfaces as a ClassCastException where the caller
        // assigns the result, and a missing key yields null.
        return ((T) sidebarMap.get(key));
    }

    @Override
    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends Sidebar> T remove(@NotNull UniqueKey key) {
        if (!sidebarMap.containsKey(key))
            throw new AkameCristalixMenuException("The sideboard with this key has not registered!");
        return (T) sidebarMap.remove(key);
    }

    @Override
    @Nullable
    public <T extends Sidebar> T remove(@NotNull T sidebar) {
        // Removes one entry whose value equals the given sidebar and returns that sidebar, or null
        // if no entry matched.
        return sidebarMap.values().remove(sidebar) ? sidebar : null;
    }

    @Override
    public void cancel() {
        // Hides each sidebar from all of its viewers and empties the map in the same pass.
        sidebarMap.values().removeIf(sidebar -> {
            sidebar.hideAll();
            return true;
        });
    }
}
