// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.md_5.bungee.api.chat.BaseComponent;
import net.minecraft.server.v1_12_R1.EntityPlayer;
import net.minecraft.server.v1_12_R1.Packet;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Scoreboard;

/**
 * An online player (offline once it quits). What it receives stays readable: chat lines
 * (getReceivedMessages: sendMessage text as given, components as plain text), components
 * (getReceivedComponents) and packets (getReceivedPackets). The host methods act as the player:
 * chat, quit, kick, click, drag and interact.
 */
public class CraftPlayer extends CraftHumanEntity implements Player {
    private final EntityPlayer handle = new EntityPlayer();
    private final List<String> messages = new CopyOnWriteArrayList<>();
    private final List<BaseComponent[]> components = new CopyOnWriteArrayList<>();
    private final Spigot spigot = new Spigot() {
        @Override
        public void sendMessage(BaseComponent component) {
            sendMessage(new BaseComponent[]{component});
        }

        @Override
        public void sendMessage(BaseComponent... parts) {
            if (!isOnline()) return;
            components.add(parts);
            messages.add(BaseComponent.toPlainText(parts));
        }
    };
    private Scoreboard scoreboard;
    private String kickReason;

    public CraftPlayer(CraftServer server, CraftWorld world, Location location, String name) {
        // The UUID is always the offline-mode one built from the name; a server in online mode
        // uses the account's UUID instead.
        super(server, world, location, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        this.scoreboard = server.getScoreboardManager().getMainScoreboard();
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    /** Every chat line received, components as plain text (host). */
    public List<String> getReceivedMessages() {
        return messages;
    }

    /** Every component message received (host). */
    public List<BaseComponent[]> getReceivedComponents() {
        return components;
    }

    /** Every packet sent through getHandle().playerConnection (host). */
    public List<Packet<?>> getReceivedPackets() {
        return handle.playerConnection.getSentPackets();
    }

    /** The reason shown when the player was kicked, else null (host). */
    public String getKickReason() {
        return kickReason;
    }

    public boolean isOnline() {
        return server.getPlayer(getUniqueId()) == this;
    }

    @Override
    public void sendMessage(String message) {
        if (message != null && isOnline()) messages.add(message);
    }

    @Override
    public Spigot spigot() {
        return spigot;
    }

    @Override
    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    @Override
    public void setScoreboard(Scoreboard scoreboard) {
        if (scoreboard == null) throw new IllegalArgumentException("Scoreboard cannot be null");
        if (!isOnline()) throw new IllegalStateException("Cannot set scoreboard for invalid CraftPlayer");
        // Only the field changes; CraftBukkit's scoreboard manager also sends the new board's
        // objectives and teams to the client.
        this.scoreboard = scoreboard;
    }

    /**
     * Does nothing here; CraftBukkit resends the open inventory's contents to the client.
     */
    @Override
    public void updateInventory() {
    }

    /**
     * Says a line: "/..." fires PlayerCommandPreprocessEvent and, unless cancelled, runs the
     * command; else AsyncPlayerChatEvent and, unless cancelled, "<name> text" goes to every
     * online player.
     */
    @Override
    public void chat(String msg) {
        if (msg.startsWith("/")) {
            PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this, msg);
            server.getPluginManager().callEvent(event);
            if (event.isCancelled()) return;
            try {
                server.dispatchCommand(event.getPlayer(), event.getMessage().substring(1));
            } catch (RuntimeException ex) {
                sendMessage("\u00a7cAn internal error occurred while attempting to perform this command");
                server.getLogger().log(java.util.logging.Level.SEVERE, "Command exception: " + msg, ex);
            }
            return;
        }
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(!server.isPrimaryThread(), this, msg);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) return;
        // The line always uses getName and the original text and goes to every online player but
        // not to the console, so changes listeners make to the event's message, format or
        // recipients have no effect; CraftBukkit formats with the event's format, display name and
        // message and sends to the event's recipients.
        for (Player recipient : server.getOnlinePlayers()) recipient.sendMessage("<" + getName() + "> " + msg);
    }

    @Override
    public void kickPlayer(String message) {
        kick(message);
    }

    /** Kicks: PlayerKickEvent, then unless cancelled the quit with the event's leave message (host). */
    public PlayerKickEvent kick(String reason) {
        PlayerKickEvent event = new PlayerKickEvent(this, reason, "\u00a7e" + getName() + " left the game");
        if (!isOnline()) return event;
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) return event;
        kickReason = event.getReason();
        server.quitPlayer(this, event.getLeaveMessage());
        return event;
    }

    /** The player leaves: its open inventory closes, then PlayerQuitEvent (host). */
    public PlayerQuitEvent quit() {
        if (!isOnline()) throw new IllegalStateException(getName() + " is not online");
        return server.quitPlayer(this, "\u00a7e" + getName() + " left the game");
    }

    /**
     * A left click on a raw slot of the open view. Unless the event is cancelled, the cursor's
     * stack goes onto a similar stack in the slot as far as it fits, else slot and cursor swap
     * (a pick-up, a placing or a swap) (host).
     */
    public InventoryClickEvent click(int rawSlot) {
        InventoryView view = getOpenInventory();
        if (rawSlot < 0 || rawSlot >= view.countSlots()) throw new IndexOutOfBoundsException("Raw slot " + rawSlot + " is not in the open view");
        InventoryClickEvent event = new InventoryClickEvent(view, rawSlot);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) return event;
        ItemStack current = view.getItem(rawSlot);
        ItemStack cursor = view.getCursor();
        if (current != null && current.isSimilar(cursor)) {
            int moved = Math.min(cursor.getAmount(), current.getMaxStackSize() - current.getAmount());
            ItemStack merged = current.clone();
            merged.setAmount(current.getAmount() + moved);
            view.setItem(rawSlot, merged);
            cursor.setAmount(cursor.getAmount() - moved);
            view.setCursor(cursor.getAmount() > 0 ? cursor : null);
        } else {
            view.setItem(rawSlot, cursor);
            view.setCursor(current);
        }
        return event;
    }

    /**
     * Drags the cursor stack over raw slots of the open view; newItems are the slots' resulting
     * stacks. Unless cancelled they are placed and the cursor keeps what was not placed (host).
     */
    public InventoryDragEvent drag(Map<Integer, ItemStack> newItems) {
        InventoryView view = getOpenInventory();
        ItemStack oldCursor = view.getCursor();
        ItemStack newCursor = null;
        if (oldCursor != null) {
            int placed = 0;
            for (Map.Entry<Integer, ItemStack> entry : newItems.entrySet()) {
                ItemStack existing = view.getItem(entry.getKey());
                placed += entry.getValue().getAmount() - (existing != null && existing.isSimilar(entry.getValue()) ? existing.getAmount() : 0);
            }
            if (oldCursor.getAmount() > placed) {
                newCursor = oldCursor.clone();
                newCursor.setAmount(oldCursor.getAmount() - placed);
            }
        }
        InventoryDragEvent event = new InventoryDragEvent(view, newCursor, newItems);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) return event;
        newItems.forEach(view::setItem);
        view.setCursor(event.getCursor());
        return event;
    }

    /** A right click on an entity: PlayerInteractEntityEvent with the main hand (host). */
    public PlayerInteractEntityEvent interact(Entity entity) {
        PlayerInteractEntityEvent event = new PlayerInteractEntityEvent(this, entity, EquipmentSlot.HAND);
        server.getPluginManager().callEvent(event);
        return event;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof OfflinePlayer)) return false;
        OfflinePlayer other = (OfflinePlayer) obj;
        return getUniqueId().equals(other.getUniqueId())
                && (!(other instanceof CraftPlayer) || getEntityId() == ((CraftPlayer) other).getEntityId());
    }

    @Override
    public int hashCode() {
        return 97 * 5 + getUniqueId().hashCode();
    }

    @Override
    public String toString() {
        return "CraftPlayer{name=" + getName() + "}";
    }
}
