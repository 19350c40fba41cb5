/*
 * Keeps menu sessions for one plugin in a hash map keyed by unique key. put rejects a key that is
 * already present and gives single sessions a link back to this registration. Sessions can be
 * removed by key or by the session object itself. A quit listener created in the constructor drops
 * a leaving player's open single session, and cancel closes every open session before emptying the
 * map.
 */
package com.bellavel.cristalix.menu;

import com.bellavel.cristalix.event.PlayerQuitServerEvent;
import com.bellavel.cristalix.event.handle.AkameQuickListener;
import com.bellavel.cristalix.menu.exception.AkameCristalixMenuException;
import com.bellavel.cristalix.util.key.UniqueKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class HashMenuRegistration implements MenuRegistration {
    private final Map<UniqueKey, MenuSession> sessionMap = new HashMap<>();

    /**
     * The listener is registered once for each registration. On quit it reads the player's top
     * inventory, so only menus whose holder is a SessionInventoryHolder are touched.
     */
    HashMenuRegistration(@NotNull Plugin plugin) {
        AkameQuickListener.<PlayerQuitServerEvent>newListener().event(PlayerQuitServerEvent.class, event -> {
            Player player = event.getPlayer();
            Inventory inventory = player.getOpenInventory().getTopInventory();
            InventoryHolder holder = inventory.getHolder();
            if (!(holder instanceof SessionInventoryHolder)) return;

            MenuSession session = ((SessionInventoryHolder) holder).getSession();
            // Only single sessions are dropped here, and they are removed from the map without
            // being closed.
            if (session instanceof SingleMenuSession) {
                remove(session);
            }
        }).register(plugin);
    }

    @Override
    public @NotNull <T extends MenuSession> T put(@NotNull UniqueKey key, @NotNull T session) {
        // A duplicate key throws instead of replacing, so a live session under that key is not
        // overwritten.
        if (sessionMap.containsKey(key)) {
            throw new AkameCristalixMenuException("The menu session with this key already registered!");
        }
        sessionMap.put(key, session);
        if (session instanceof SingleMenuSession) {
            SingleMenuSession menuSession = (SingleMenuSession) session;
            // Gives the single session a back reference to this registration.
            menuSession.setRegistration(this);
        }
        return session;
    }

    @Override
    @Nullable
    public <T extends MenuSession> T get(@NotNull UniqueKey key) {
        // Unchecked cast: a missing key gives null, and a wrong expected subtype fails where the
        // caller uses the result, not here.
        return (T) sessionMap.get(key);
    }

    @Override
    @Nullable
    public <T extends MenuSession> T remove(@NotNull UniqueKey key) {
        // Unlike get, which returns null, removing an unknown key throws.
        if (!sessionMap.containsKey(key)) {
            throw new AkameCristalixMenuException("The menu session with this key has not registered!");
        }
        return (T) sessionMap.remove(key);
    }

    @Override
    @Nullable
    public <T extends MenuSession> T remove(@NotNull T session) {
        // Sessions are values, so the map is scanned with equals. If the same session sits under
        // several keys, only the last key found is removed.
        AtomicReference<UniqueKey> toRemove = new AtomicReference<>();
        sessionMap.forEach((key, got) -> {
            if (session.equals(got)) {
                toRemove.set(key);
            }
        });
        // When nothing matched, the removal is tried with a null key, so a session that was never
        // registered gives null rather than an exception.
        return (T) sessionMap.remove(toRemove.get());
    }

    @Override
    public void cancel() {
        // Each open session is closed, then all are dropped, so a cancelled registration is empty.
        new ArrayList<>(sessionMap.values()).forEach(session -> {
            // Copying the values first keeps this loop valid even if a session's close changes
            // this map.
            if (!session.isClosed()) session.close();
        });
        sessionMap.clear();
    }
}
