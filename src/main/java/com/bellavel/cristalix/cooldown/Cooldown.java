package com.bellavel.cristalix.cooldown;

import com.bellavel.cristalix.api.Creatable;
import com.bellavel.cristalix.api.ExpiringTime;
import com.bellavel.cristalix.api.Identifiable;
import com.bellavel.cristalix.util.AkameOptional;
import com.bellavel.cristalix.util.player.PlayerFilters;

import java.util.UUID;
import java.util.function.Consumer;

import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

/**
 * One player's cooldown, keyed by the player's UUID. Its time is counted down once a second by
 * RegularCooldownTask.
 */
public class Cooldown implements Identifiable<UUID>, ExpiringTime {

    private final UUID identifier;
    private final boolean saveAfterReconnect;
    private final Runnable expireAction, checkingAction, forceRemoveAction;

    private long time;

    Cooldown(@NotNull UUID identifier, long time, boolean saveAfterReconnect, @NotNull Runnable expireAction,
             @NotNull Runnable checkingAction, @NotNull Runnable forceRemoveAction) {
        this.identifier = identifier;
        this.time = time;
        this.saveAfterReconnect = saveAfterReconnect;
        this.expireAction = expireAction;
        this.checkingAction = checkingAction;
        this.forceRemoveAction = forceRemoveAction;
    }

    @NotNull
    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public @NotNull UUID getIdentifier() {
        return identifier;
    }

    @NotNull
    public AkameOptional<Player> getPlayer() {
        return PlayerFilters.getPlayer(identifier);
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public void setTime(long time) {
        this.time = time;
    }

    public boolean isSaveAfterReconnect() {
        return saveAfterReconnect;
    }

    @NotNull
    public Runnable getExpireAction() {
        return expireAction;
    }

    @NotNull
    public Runnable getCheckingAction() {
        return checkingAction;
    }

    @NotNull
    public Runnable getForceRemoveAction() {
        return forceRemoveAction;
    }

    /**
     * Unset actions do nothing. Call player(...) before create().
     */
    public static class Builder implements Creatable<Cooldown> {

        private UUID identifier;
        private long time;
        private boolean saveAfterReconnect;
        private Runnable expireAction = () -> {
        }, checkingAction = () -> {
        }, forceRemoveAction = () -> {
        };
        private Consumer<Player> afterRegistering = p -> {
        };

        private Builder() {
        }

        @NotNull
        public Builder player(@NotNull UUID identifier) {
            this.identifier = identifier;
            return this;
        }

        @NotNull
        public Builder player(@NotNull Player player) {
            return player(player.getUniqueId());
        }

        /**
         * In seconds.
         */
        @NotNull
        public Builder time(long time) {
            this.time = time;
            return this;
        }

        @NotNull
        public Builder saveAfterReconnect(boolean saveAfterReconnect) {
            this.saveAfterReconnect = saveAfterReconnect;
            return this;
        }

        @NotNull
        public Builder expireAction(@NotNull Runnable expireAction) {
            this.expireAction = expireAction;
            return this;
        }

        @NotNull
        public Builder checkingAction(@NotNull Runnable checkingAction) {
            this.checkingAction = checkingAction;
            return this;
        }

        @NotNull
        public Builder forceRemoveAction(@NotNull Runnable forceRemoveAction) {
            this.forceRemoveAction = forceRemoveAction;
            return this;
        }

        /**
         * Runs once the cooldown is stored, if its player is online.
         */
        @NotNull
        public Builder afterRegistering(@NotNull Consumer<Player> afterRegistering) {
            this.afterRegistering = afterRegistering;
            return this;
        }

        @NotNull
        public Consumer<Player> getAfterRegistering() {
            return afterRegistering;
        }

        @Override
        public @NotNull Cooldown create() {
            return new Cooldown(identifier, time, saveAfterReconnect, expireAction, checkingAction, forceRemoveAction);
        }
    }
}
