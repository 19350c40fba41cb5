// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftInventoryPlayer;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftInventoryView;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * A human with its inventory and the view it looks at: the crafting view while nothing is open.
 * Opening an inventory first closes the open one; closing fires InventoryCloseEvent, then puts
 * the cursor item back into the inventory (dropping what does not fit) and returns to the
 * crafting view.
 */
public abstract class CraftHumanEntity extends CraftLivingEntity implements HumanEntity {
    private final String name;
    private final CraftInventoryPlayer inventory;
    private final InventoryView craftingView;
    private InventoryView view;

    protected CraftHumanEntity(CraftServer server, CraftWorld world, Location location, UUID uuid, String name) {
        super(server, world, location, uuid, name, 20);
        this.name = name;
        this.inventory = new CraftInventoryPlayer(this);
        this.craftingView = CraftInventoryView.crafting(this, inventory);
        this.view = craftingView;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public EntityEquipment getEquipment() {
        return inventory;
    }

    @Override
    public InventoryView getOpenInventory() {
        return view;
    }

    @Override
    public InventoryView openInventory(Inventory top) {
        if (view != craftingView) closeInventory();
        // No InventoryOpenEvent is fired here, so opening always succeeds; CraftBukkit fires it
        // and returns null when a listener cancels it.
        view = new CraftInventoryView(this, top, inventory);
        return view;
    }

    @Override
    public void closeInventory() {
        InventoryView closing = view;
        if (closing == craftingView) return;
        server.getPluginManager().callEvent(new InventoryCloseEvent(closing));
        ItemStack cursor = closing.getCursor();
        if (cursor != null) {
            closing.setCursor(null);
            // The cursor stack goes back into the inventory and only leftovers drop; in the
            // vanilla server closing a container drops the whole cursor stack at the player.
            inventory.addItem(cursor).values().forEach(rest -> getWorld().dropItemNaturally(getLocation(), rest));
        }
        if (view == closing) view = craftingView;
    }

    /** The item on the cursor of the open view (host). */
    public ItemStack getItemOnCursor() {
        return view.getCursor();
    }
}
