/*
 * Tracks one plugin's cooldowns, which are looked up by player UUID. Creating a service starts a
 * once-a-second task that counts the entries down and ends the expired ones. It also registers a
 * quit listener. Cooldowns are added with createCooldown, queried with hasCooldown or
 * checkCooldown, and ended early with removeCooldown. Cancel empties the map and stops the task.
 */
package com.bellavel.cristalix.cooldown;

import com.bellavel.cristalix.api.Cancelable;
import com.bellavel.cristalix.event.PlayerQuitServerEvent;
import com.bellavel.cristalix.event.handle.AkameQuickListener;
import com.bellavel.cristalix.function.Consumers;

import java.util.UUID;
import java.util.function.Consumer;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CooldownService implements Cancelable {
    private final RegularCooldownTask regularTask;
    private final CooldownMap cooldownMap = new CooldownMap();

    CooldownService(@NotNull Plugin plugin) {
        // The field initializer has already built cooldownMap, so the task gets the live map when
        // this line runs.
        regularTask = new RegularCooldownTask(plugin, this);

        AkameQuickListener.newListener()
            .event(PlayerQuitServerEvent.class, event -> {
                Cooldown cooldown = getCooldown(event.getPlayer());
                if (cooldown == null) return;

                // Quitting drops the cooldown unless it is flagged to survive a reconnect. This
                // path zeroes its time but runs neither the force-remove nor the expire action.
                if (!cooldown.isSaveAfterReconnect()) {
                    cooldownMap.remove(cooldown);
                }
            })
        .register(plugin);
    }

    @NotNull CooldownMap getCooldownMap() {
        return cooldownMap;
    }

    public @NotNull Cooldown createCooldown(@NotNull Cooldown cooldown, @NotNull Consumer<Player> afterRegistering) {
        cooldownMap.add(cooldown);
        // Runs only if the cooldown yields a player, and only after the entry is stored, so the
        // callback already finds it through getCooldown.
        cooldown.getPlayer().ifPresent(afterRegistering);
        return cooldown;
    }

    public @NotNull Cooldown createCooldown(@NotNull Cooldown cooldown) {
        return createCooldown(cooldown, Consumers.empty());
    }

    public @NotNull Cooldown createCooldown(@NotNull Cooldown.Builder builder) {
        return createCooldown(builder.create(), builder.getAfterRegistering());
    }

    public boolean hasCooldown(@NotNull UUID uuid) {
        return getCooldown(uuid) != null;
    }

    public boolean hasCooldown(@NotNull Player player) {
        return getCooldown(player) != null;
    }

    public boolean checkCooldown(@NotNull UUID uuid) {
        Cooldown cooldown = getCooldown(uuid);
        if (cooldown != null) {
            // Unlike hasCooldown, this runs the cooldown's checking action whenever a cooldown is
            // found.
            cooldown.getCheckingAction().run();
            return true;
        }

        return false;
    }

    public boolean checkCooldown(@NotNull Player player) {
        return checkCooldown(player.getUniqueId());
    }

    public @Nullable Cooldown getCooldown(@NotNull UUID uuid) {
        return cooldownMap.get(uuid);
    }

    public @Nullable Cooldown getCooldown(@NotNull Player player) {
        return getCooldown(player.getUniqueId());
    }

    public @NotNull Cooldown removeCooldown(@NotNull UUID uuid) {
        Cooldown cooldown = cooldownMap.remove(uuid);
        // The force-remove action runs after the entry is gone and its time is zeroed.
        cooldown.getForceRemoveAction().run();
        return cooldown;
    }

    public @NotNull Cooldown removeCooldown(@NotNull Player player) {
        return removeCooldown(player.getUniqueId());
    }

    @Override
    public void cancel() {
        // Entries are dropped without running any of their actions.
        cooldownMap.clear();
        if (regularTask != null) {
            regularTask.cancel();
        }
    }
}
