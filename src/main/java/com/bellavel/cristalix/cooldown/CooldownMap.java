/*
 * Holds the active cooldowns keyed by each cooldown's identifier. Iteration and streams read the
 * live values, so the timer task and the service work on the same entries.
 */
package com.bellavel.cristalix.cooldown;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class CooldownMap implements Iterable<Cooldown> {
    private final Map<UUID, Cooldown> cooldownMap;

    /**
     * The given map is used as is, not copied, so changes also show in the caller's map.
     */
    CooldownMap(@NotNull Map<UUID, Cooldown> cooldownMap) {
        this.cooldownMap = cooldownMap;
    }

    CooldownMap() {
        this(new HashMap<>());
    }

    @Override
    public @NotNull Iterator<Cooldown> iterator() {
        return cooldownMap.values().iterator();
    }

    public @NotNull Stream<Cooldown> stream() {
        return cooldownMap.values().stream();
    }

    public boolean isEmpty() {
        return cooldownMap.isEmpty();
    }

    public void clear() {
        cooldownMap.clear();
    }

    public @NotNull Cooldown add(@NotNull Cooldown cooldown) {
        // A second cooldown with the same identifier replaces the first, and the first is dropped
        // without its time being zeroed.
        cooldownMap.put(cooldown.getIdentifier(), cooldown);
        return cooldown;
    }

    public @Nullable Cooldown get(@NotNull UUID identifier) {
        return cooldownMap.get(identifier);
    }

    public @NotNull Cooldown remove(@NotNull Cooldown cooldown) {
        return remove(cooldown.getIdentifier());
    }

    public @NotNull Cooldown remove(@NotNull UUID identifier) {
        Cooldown cooldown = cooldownMap.remove(identifier);
        // The removed cooldown has its time set to zero before it is returned to the caller.
        cooldown.setTime(0L);
        return cooldown;
    }

    @Override
    public @NotNull String toString() {
        return "CooldownMap{" +
                "cooldownMap=" + cooldownMap +
                '}';
    }
}
