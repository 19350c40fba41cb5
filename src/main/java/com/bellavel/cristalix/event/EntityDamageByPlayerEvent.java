/*
 * Republishes entity damage dealt by a player as its own event type. register installs a listener
 * on EntityDamageByEntityEvent that keeps only Player damagers, builds this event from the real
 * one, fires it through the plugin manager and then copies damage and cancel state back. The event
 * keeps only the damager's UUID, and getDamager resolves the player again each time it is called.
 */
package com.bellavel.cristalix.event;

import com.bellavel.cristalix.event.exception.AkameCristalixEventException;
import com.bellavel.cristalix.event.handle.AkameQuickListener;
import com.bellavel.cristalix.event.handle.QuickEvent;
import com.bellavel.cristalix.util.player.PlayerFilters;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Событие урона нанесённого Player.
 */
public class EntityDamageByPlayerEvent extends EntityDamageEvent {

    /**
     * Shared by every instance, because Bukkit expects the static getHandlerList and getHandlers
     * to return the same list.
     */
    private static final HandlerList handlerList = new HandlerList();

    private final UUID damager;

    private EntityDamageByPlayerEvent(@NotNull EntityDamageByEntityEvent underEvent) {
        // Copies the target, cause and current damage of the real event into this one.
        super(underEvent.getEntity(), underEvent.getCause(), underEvent.getDamage());
        final Entity underEntity = underEvent.getDamager();
        // Guards direct construction only; the listener's filter already admits Player damagers
        // alone, so calls made through register never reach this throw.
        if (!(underEntity instanceof Player)) {
            throw new AkameCristalixEventException("Damager does not player!");
        }

        // Only the UUID is stored, not the Player object.
        damager = underEntity.getUniqueId();
    }

    /**
     * Package-private, reached through EventRegistry.registry during plugin start-up.
     */
    static void register(@NotNull Plugin plugin) {
        AkameQuickListener.newListener()
                .event(QuickEvent.newBuilder(EntityDamageByEntityEvent.class)
                        .filter((playerHitEvent) -> playerHitEvent.getDamager() instanceof Player)
                        .action((playerHitEvent) -> {
                            final EntityDamageByPlayerEvent fakeEvent = new EntityDamageByPlayerEvent(playerHitEvent);
                            // Listeners see a separate event, starting with the real event's cancel
                            // flag. Only the damage and the cancel flag they set are written back to
                            // the real event; other changes are lost.
                            fakeEvent.setCancelled(playerHitEvent.isCancelled());
                            Bukkit.getPluginManager().callEvent(fakeEvent);
                            playerHitEvent.setDamage(fakeEvent.getDamage());
                            playerHitEvent.setCancelled(fakeEvent.isCancelled());
                        })
                ).register(plugin);
    }

    /**
     * Получить статичный обработчик.
     *
     * @return {@link HandlerList}.
     */
    @NotNull
    public static HandlerList getHandlerList() {
        return handlerList;
    }

    /**
     * Получить уникальных идентификатор игрока нанёсший урон.
     *
     * @return Уникальных идентификатор игрока.
     */
    @NotNull
    public UUID getDamagerUniqueId() {
        return damager;
    }

    /**
     * Получить игрока, нанёсшего урон.
     *
     * @return {@link Player}.
     */
    @Nullable
    public Player getDamager() {
        // Returns null when PlayerFilters.getPlayer gives an empty Optional for the stored UUID.
        return PlayerFilters.getPlayer(damager).orElse(null);
    }

    @NotNull
    @Override
    public HandlerList getHandlers() {
        return handlerList;
    }

    @NotNull
    @Override
    public String toString() {
        return "EntityDamageByPlayerEvent{" +
                "damager=" + damager +
                "} " + super.toString();
    }

}
