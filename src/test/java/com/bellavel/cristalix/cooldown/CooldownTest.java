/*
 * Checks a plugin cooldown service. A cooldown runs its registration action at once, its check
 * action when checked, and its expire action once its time in seconds has passed. Forced removal
 * runs the remove action and returns time 0, and quitting keeps only cooldowns marked to survive
 * reconnects. A second test shows that expire actions can start new cooldowns, for the same player
 * or another, and those remain.
 */
package com.bellavel.cristalix.cooldown;

import com.bellavel.cristalix.ServerTest;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class CooldownTest extends ServerTest {

    @Test
    void createCheckExpireRemoveAndQuit() {
        CraftPlayer alex = join("Alex"), bob = join("Bob");
        CooldownService service = api.getCooldownService().getService(plugin);
        List<String> log = new ArrayList<>();

        service.createCooldown(Cooldown.newBuilder().player(alex).time(2)
                .afterRegistering(p -> log.add("registered " + p.getName()))
                .checkingAction(() -> log.add("checked")).expireAction(() -> log.add("expired")));
        // Checking the player with a cooldown returns true and logs "checked"; the player without
        // one returns false and logs nothing.
        assertTrue(service.checkCooldown(alex));
        assertFalse(service.checkCooldown(bob));
        // time(2) at 20 ticks per second: the cooldown is still active after 20 ticks and expired
        // after 40.
        tick(20);
        assertTrue(service.hasCooldown(alex));
        tick(20);
        assertFalse(service.hasCooldown(alex));
        assertEquals(List.of("registered Alex", "checked", "expired"), log);

        // createCooldown accepts a built Cooldown here and a builder elsewhere.
        service.createCooldown(Cooldown.newBuilder().player(alex).time(5).forceRemoveAction(() -> log.add("removed")).create());
        // Forced removal returns the cooldown with time 0 and adds "removed" as the fourth log
        // entry.
        assertEquals(0, service.removeCooldown(alex).getTime());
        assertEquals("removed", log.get(3));

        service.createCooldown(Cooldown.newBuilder().player(alex).time(5).saveAfterReconnect(true));
        service.createCooldown(Cooldown.newBuilder().player(bob).time(5));
        alex.quit();
        bob.quit();
        // Checked by UUID, since the players have left.
        assertTrue(service.hasCooldown(alex.getUniqueId()));
        assertFalse(service.hasCooldown(bob.getUniqueId()));
        // Still four entries, so quitting ran no further actions.
        assertEquals(4, log.size());
    }

    /** Expire actions that start new cooldowns, for the same player too, keep them. */
    @Test
    void expireActionCanRestartTheCooldown() {
        CraftPlayer alex = join("Alex"), bob = join("Bob"), carl = join("Carl");
        CooldownService service = api.getCooldownService().getService(plugin);
        // A time of 0 makes this cooldown expire on the first pass.
        service.createCooldown(Cooldown.newBuilder().player(alex).time(0)
                .expireAction(() -> service.createCooldown(Cooldown.newBuilder().player(alex).time(3))));
        service.createCooldown(Cooldown.newBuilder().player(carl).time(0)
                .expireAction(() -> service.createCooldown(Cooldown.newBuilder().player(bob).time(3))));

        tick(20);

        // The new three-second cooldown replaces the expired one for the same player and is not
        // removed along with it.
        assertEquals(3, service.getCooldown(alex).getTime());
        assertEquals(3, service.getCooldown(bob).getTime());
        assertFalse(service.hasCooldown(carl));
    }
}
