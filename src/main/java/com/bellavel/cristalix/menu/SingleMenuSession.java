/*
 * Runs one inventory menu for one player. openFor asks the subclass to fill a MenuGeneration,
 * builds metadata and icons from it, and creates an inventory held by a SessionInventoryHolder. It
 * then puts each icon at its index and opens the inventory. refresh rebuilds only the icons and
 * redraws the same inventory, and updateFrom copies the inventory's current items back into the
 * icons. close and closedByPlayer both clear the player, holder, metadata and icons. updateFrom,
 * refresh and close throw on a closed session, and a closed session can be opened again with a
 * fresh generation.
 */
package com.bellavel.cristalix.menu;

import com.bellavel.cristalix.menu.exception.AkameCristalixMenuException;
import com.bellavel.cristalix.menu.icon.MenuIcon;
import com.bellavel.cristalix.menu.metadata.MenuMetadata;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;

/**
 * An abstract class for creating single menu built on Cristalix'es API.
 * This is a very convenient class-implementation of single menu sessions.
 */
public abstract class SingleMenuSession implements MenuSession {
    protected Player player;
    protected MenuMetadata metadata;
    protected MenuIcons icons;

    /**
     * Starts true so that openFor is the first call allowed; it becomes false only as the last
     * step of openFor.
     */
    protected boolean closed = true;
    protected SessionInventoryHolder holder;
    /**
     * Set from within the package; when present, close removes this session from it first.
     */
    protected MenuRegistration registration;

    protected SingleMenuSession() {

    }

    void setRegistration(@NotNull MenuRegistration registration) {
        this.registration = registration;
    }

    /**
     * Does nothing when no registration was ever set.
     */
    void removeRegistration() {
        if (this.registration == null) {
            return;
        }
        this.registration.remove(this);
    }

    protected abstract void generateMenu(@NotNull MenuGeneration generation);

    /**
     * Runs after the inventory is shown but before closed is set to false, so isClosed still
     * reports true inside this hook.
     */
    protected void getOpenAction(@NotNull Player player) {
    }

    protected void getCloseAction(@NotNull Player player) {
    }

    protected void getGlobalClick(@NotNull MenuIconClick click) {

    }

    public @NotNull MenuMetadata getMetadata() {
        return metadata;
    }

    public @NotNull MenuIcons getIcons() {
        return icons;
    }

    @Override
    public @NotNull Player getOwner() {
        return player;
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    @Override
    public void updateFrom() {
        if (this.isClosed()) {
            throw new AkameCristalixMenuException("The menu session has closed!");
        }

        final Inventory inventory = this.holder.getInventory();

        // Walks every slot. A slot without an icon gets a new icon with no click action, so
        // afterwards icons covers the whole inventory. The null item stacks of empty slots are
        // passed on as they are.
        for (int index = 0; index < inventory.getSize(); index++) {
            final ItemStack itemStack = inventory.getItem(index);

            MenuIcon icon = this.icons.byIndex(index);
            if (icon == null) {
                icon = new MenuIconImpl(index, itemStack, null);
                this.icons.put(icon);
            } else {
                icon.setItemStack(itemStack);
            }
        }
    }

    @Override
    public void openFor(@NotNull Player player) {
        if (!this.isClosed()) {
            throw new AkameCristalixMenuException("The menu session has already opened!");
        }
        this.player = player;

        final MenuGeneration generation = new MenuGeneration();
        this.generateMenu(generation);

        // Metadata is built only here, so a title or size change made in generateMenu takes effect
        // only on the next openFor, not on refresh.
        this.metadata = generation.metadata().create();
        this.icons = generation.icons().create();

        // The factory uses the just-built metadata for the inventory's size and title, with the
        // new holder as its owner.
        this.holder = new SessionInventoryHolder(this, holder ->
                Bukkit.createInventory(holder, this.metadata.getSize(), this.metadata.getTitle()));

        final Inventory inventory = this.holder.getInventory();
        this.icons.forEach(icon -> inventory.setItem(icon.getIndex(), icon.getItemStack()));

        player.openInventory(inventory);

        this.getOpenAction(player);
        this.closed = false;
    }

    @Override
    public void refresh() {
        if (this.isClosed()) {
            throw new AkameCristalixMenuException("The menu session has closed!");
        }

        final MenuGeneration generation = new MenuGeneration();
        this.generateMenu(generation);
        // Only the icons of the new generation are kept; its metadata is dropped, and the existing
        // inventory is reused.
        this.icons = generation.icons().create();

        final Inventory inventory = this.holder.getInventory();
        // Clearing first empties the slots that have no icon in the new generation.
        inventory.clear();
        this.icons.forEach(icon -> inventory.setItem(icon.getIndex(), icon.getItemStack()));

        // Sends the redrawn contents to the player's client.
        this.player.updateInventory();
    }

    @Override
    public void close() {
        if (this.isClosed()) {
            throw new AkameCristalixMenuException("The menu session has already closed!");
        }
        if (this.registration != null) {
            this.removeRegistration();
        }

        // The registration is dropped and the session marked closed before the inventory closes
        // (so the close handler sees a session closed by code), then the fields are cleared.
        this.closed = true;
        this.player.closeInventory();

        this.player = null;
        this.holder = null;
        this.metadata = null;
        this.icons = null;
    }

    /**
     * The player closed the inventory: the session ends as after close().
     */
    void closedByPlayer() {
        this.player = null;
        this.holder = null;
        this.metadata = null;
        this.icons = null;
        this.closed = true;
    }

    @Override
    public boolean equals(Object o) {
        // Two sessions of the same class are equal when all six fields match. These fields change
        // on open and close, so equality and the hash code change with them.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final SingleMenuSession that = (SingleMenuSession) o;

        return new EqualsBuilder()
                .append(closed, that.closed)
                .append(player, that.player)
                .append(metadata, that.metadata)
                .append(icons, that.icons)
                .append(holder, that.holder)
                .append(registration, that.registration)
                .isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .append(player)
                .append(metadata)
                .append(icons)
                .append(closed)
                .append(holder)
                .append(registration)
                .toHashCode();
    }
}
