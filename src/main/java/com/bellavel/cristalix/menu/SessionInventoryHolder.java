/*
 * Holds a Bukkit inventory together with the menu session that owns it, so code that has only the
 * inventory can reach the session through its holder. The factory gets this holder before the
 * inventory exists, so it can create the inventory with this holder.
 */
package com.bellavel.cristalix.menu;

import java.util.function.Function;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.jetbrains.annotations.NotNull;

public class SessionInventoryHolder implements InventoryHolder {
    private final MenuSession session;
    private final Inventory inventory;

    SessionInventoryHolder(@NotNull MenuSession session,
                           @NotNull Function<SessionInventoryHolder, Inventory> inventory) {
        this.session = session;
        this.inventory = inventory.apply(this);
    }

    public @NotNull MenuSession getSession() {
        return session;
    }

    @Override
    public @NotNull Inventory getInventory() {
        return inventory;
    }
}
