/*
 * Checks how one quick-listener chain orders handlers by priority, applies filters and skips
 * cancelled events, alongside an EventHandle subclass. Every handler appends to the shared log,
 * and the test compares the log's final order.
 */
package com.bellavel.cristalix.event.handle;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bellavel.cristalix.ServerTest;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.junit.jupiter.api.Test;

class AkameQuickListenerTest extends ServerTest {

    private final List<String> log = new ArrayList<>();

    class Handle extends EventHandle {
        Handle() {
            super(plugin);
        }

        @EventHandler(priority = EventPriority.MONITOR)
        public void onQuit(PlayerQuitEvent event) {
            log.add("handle " + event.getPlayer().getName());
        }
    }

    @Test
    void chainRunsByPriorityWithFilterAndIgnoreCancelled() {
        AkameQuickListener.newListener()
                .event(QuickEvent.newBuilder(PlayerCommandPreprocessEvent.class)
                        .priority(EventPriority.HIGH)
                        .ignoreCancelled(true)
                        .action(event -> log.add("high " + event.getMessage())))
                .event(QuickEvent.newBuilder(PlayerCommandPreprocessEvent.class)
                        .priority(EventPriority.LOW)
                        .filter(event -> event.getMessage().equals("/stop"))
                        .action(event -> {
                            log.add("low " + event.getMessage());
                            event.setCancelled(true);
                        }))
                .event(PlayerQuitEvent.class, event -> log.add("quit " + event.getPlayer().getName()))
                .register(plugin);
        new Handle();

        final CraftPlayer player = join("Alex");
        // Trace: "/stop" passes the LOW filter and is cancelled, so the HIGH handler with
        // ignoreCancelled skips it. "/go" fails the filter, so only HIGH logs it. On quit, the
        // quick listener runs before the MONITOR handler in Handle.
        player.chat("/stop");
        player.chat("/go");
        player.quit();
        assertEquals(List.of("low /stop", "high /go", "quit Alex", "handle Alex"), log);
    }
}
