package com.bellavel.cristalix.cooldown;

import com.bellavel.cristalix.scheduler.Scheduler;
import com.bellavel.cristalix.scheduler.SchedulerTicks;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

final class RegularCooldownTask extends Scheduler {
    private final CooldownMap cooldownMap;

    RegularCooldownTask(@NotNull Plugin plugin, @NotNull CooldownService service) {
        super(plugin);

        cooldownMap = service.getCooldownMap();

        runTaskTimer(SchedulerTicks.SECOND);
    }

    @Override
    public void run() {
        // An empty map skips building the list on every run.
        if (cooldownMap.isEmpty()) return;

        // Expired cooldowns are collected first, so their expire actions may change the map, and
        // removed after that
        List<Cooldown> toRemove = cooldownMap.stream()
                .filter(cooldown -> !cooldown.subtractTime())
                .collect(Collectors.toList());
        // The expire action runs while the cooldown is still in the map.
        toRemove.forEach(cooldown -> cooldown.getExpireAction().run());

        if (toRemove.isEmpty()) return;

        // Removal also zeroes each cooldown's time. A cooldown that its expire action replaced
        // stays.
        toRemove.stream().filter(cooldown -> cooldownMap.get(cooldown.getIdentifier()) == cooldown)
                .forEach(cooldownMap::remove);
    }
}
