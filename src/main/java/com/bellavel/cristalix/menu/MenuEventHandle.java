/*
 * Bukkit listener that routes inventory close, click and drag events to menu sessions. Each
 * handler finds the session through the inventory's SessionInventoryHolder and acts only for
 * single sessions; any other inventory is left alone. For a click or drag it looks up the icon at
 * the raw slot and runs that icon's handler, or else the session's global click. It then carries
 * the resulting cancel flag back to the Bukkit event.
 */
package com.bellavel.cristalix.menu;

import com.bellavel.cristalix.event.handle.EventHandle;
import com.bellavel.cristalix.menu.icon.MenuIcon;
import com.bellavel.cristalix.menu.icon.MenuIconClickable;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

public class MenuEventHandle extends EventHandle {

    MenuEventHandle(@NotNull Plugin plugin) {
        super(plugin);
    }

    @EventHandler
    public void onClose(@NotNull InventoryCloseEvent event) {
        Player player = (Player) event.getPlayer();
        Inventory inventory = event.getInventory();

        InventoryHolder holder = inventory.getHolder();
        if (!(holder instanceof SessionInventoryHolder)) return;

        MenuSession session = ((SessionInventoryHolder) holder).getSession();
        if (session instanceof SingleMenuSession) {
            SingleMenuSession menuSession = (SingleMenuSession) session;
            // On each close of a session inventory the order is: fetch the close action for the
            // player, detach the session from its registration, then call closedByPlayer only if
            // the session is not already closed.
            menuSession.getCloseAction(player);
            menuSession.removeRegistration();
            if (!menuSession.isClosed()) menuSession.closedByPlayer();
        }
    }

    @EventHandler
    public void onClick(@NotNull InventoryClickEvent event) {
        // The top inventory is taken even for clicks in the player's own inventory. In a 27-slot
        // menu such a click has raw slot 27 or higher, so it finds an icon only if one was stored
        // at that index.
        Inventory inventory = event.getView().getTopInventory();
        if (inventory == null) return;

        InventoryHolder holder = inventory.getHolder();
        if (!(holder instanceof SessionInventoryHolder)) return;

        MenuSession session = ((SessionInventoryHolder) holder).getSession();
        if (session instanceof SingleMenuSession) {
            SingleMenuSession menuSession = (SingleMenuSession) session;

            // The click is seeded with the event's current cancel state, so a handler that does
            // nothing keeps that state.
            MenuIconClick click = new MenuIconClick((Player) event.getWhoClicked(), menuSession, event.isCancelled());

            MenuIcon icon = menuSession.getIcons().byIndex(event.getRawSlot());
            // Slots without an icon return here, leaving the event's cancel state as it was.
            if (icon == null) return;

            MenuIconClickable clickable = icon.getClickable();
            if (clickable != null) {
                // An icon's own handler replaces the session's global click; the two never both
                // run for one click.
                clickable.accept(click);
            } else menuSession.getGlobalClick(click);

            // The handler's result overwrites the event flag either way, so a handler can also
            // uncancel an event that an earlier listener cancelled.
            event.setCancelled(click.isCancelled());
        }
    }

    @EventHandler
    public void onDrag(@NotNull InventoryDragEvent event) {
        Inventory inventory = event.getInventory();
        InventoryHolder holder = inventory.getHolder();
        if (!(holder instanceof SessionInventoryHolder)) return;

        MenuSession session = ((SessionInventoryHolder) holder).getSession();
        if (session instanceof SingleMenuSession) {
            SingleMenuSession menuSession = (SingleMenuSession) session;

            // Each dragged slot gets a fresh click seeded from the event's current state. Once one
            // slot cancels the drag, the later slots start out cancelled.
            event.getRawSlots().forEach(rawSlot -> {
                MenuIconClick click = new MenuIconClick((Player) event.getWhoClicked(),
                                                        menuSession,
                                                        event.isCancelled());

                MenuIcon icon = menuSession.getIcons().byIndex(rawSlot);
                // This return only skips the current slot, because it leaves the lambda and not
                // the handler.
                if (icon == null) return;

                MenuIconClickable clickable = icon.getClickable();
                if (clickable != null) {
                    clickable.accept(click);
                } else menuSession.getGlobalClick(click);

                // A drag is only ever cancelled here, never uncancelled. For a drag over slots 3
                // and 40 where only slot 3's handler cancels, the whole drag is cancelled.
                if (click.isCancelled()) {
                    event.setCancelled(true);
                }
            });
        }
    }
}
