/*
 * Registers quick listeners for the library's wrapper events and checks that changes made in a
 * handler reach the underlying Bukkit events: damage, cancellation, quit message and kick reason.
 * Players come from ServerTest's join.
 */
package com.bellavel.cristalix.event;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bellavel.cristalix.ServerTest;
import com.bellavel.cristalix.event.handle.AkameQuickListener;
import com.bellavel.cristalix.event.handle.QuickEvent;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.junit.jupiter.api.Test;

class CustomEventTest extends ServerTest {

    @Test
    void playerHitWritesDamageAndCancelBack() {
        final CraftPlayer attacker = join("Attacker");
        final CraftPlayer victim = join("Victim");
        final List<Player> damagers = new ArrayList<>();
        AkameQuickListener.newListener().event(EntityDamageByPlayerEvent.class, event -> {
            damagers.add(event.getDamager());
            event.setCancelled(event.getDamage() > 10);
            event.setDamage(3);
        }).register(plugin);

        // Trace: the 5-point hit is replaced by 3, and the 15-point hit is cancelled because it is
        // over 10. Health drops from 20 to 17, and the handler still sees both hits.
        victim.damage(5, attacker);
        victim.damage(15, attacker);
        assertEquals(17, victim.getHealth());
        assertEquals(List.of(attacker, attacker), damagers);
    }

    @Test
    void hitCancelledEarlierStaysCancelled() {
        final CraftPlayer attacker = join("Attacker");
        final CraftPlayer victim = join("Victim");
        // A LOWEST-priority Bukkit handler cancels the hit first. Health staying at 20 shows the
        // wrapper keeps that cancellation.
        AkameQuickListener.newListener().event(QuickEvent.newBuilder(EntityDamageByEntityEvent.class)
                .priority(EventPriority.LOWEST)
                .action(event -> event.setCancelled(true))).register(plugin);

        victim.damage(5, attacker);
        assertEquals(20, victim.getHealth());
    }

    @Test
    void quitAndKickWriteMessageAndReasonBack() {
        AkameQuickListener.newListener().event(PlayerQuitServerEvent.class, event -> {
            event.setChatMessage(event.getPlayer().getName() + " out " + event.getKickReason());
            event.setKickReason("calm down");
        }).register(plugin);

        // On a plain quit the kick reason is empty, so the message ends in "out ".
        assertEquals("Alex out ", join("Alex").quit().getQuitMessage());
        final CraftPlayer bob = join("Bob");
        // On a kick the reason "spam" flows into the leave message, and the reason set by the
        // handler replaces the original one.
        final PlayerKickEvent kick = bob.kick("spam");
        assertEquals("Bob out spam", kick.getLeaveMessage());
        assertEquals("calm down", bob.getKickReason());
    }
}
