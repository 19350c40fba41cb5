/*
 * Counts ticking callback calls across 20, 30 and 5 ticks of ServerTest's tick helper. Returning
 * true ends a ticking; one that never returns true stops only when removed from its service or
 * when akame is disabled, so removed keeps its 20 and kept its 50.
 */
package com.bellavel.cristalix.util.ticking;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bellavel.cristalix.ServerTest;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class TickingServiceTest extends ServerTest {

    @Test
    void ticksByPeriodUntilDoneRemovedOrDisabled() {
        final AtomicInteger perTick = new AtomicInteger();
        final AtomicInteger perSecond = new AtomicInteger();
        final AtomicInteger removed = new AtomicInteger();
        final AtomicInteger kept = new AtomicInteger();
        final TickingService common = api.getTickingService().getCommonService();
        common.createTicking((PerTickTicking) () -> perTick.incrementAndGet() == 3);
        common.createTicking((PerSecondTicking) () -> perSecond.incrementAndGet() == 2);
        final TickingService service = api.getTickingService().getService(plugin);
        // The counter is never negative, so this ticking never ends itself.
        final Ticking toRemove = service.createTicking((PerTickTicking) () -> removed.incrementAndGet() < 0);
        service.createTicking((PerTickTicking) () -> kept.incrementAndGet() < 0);

        tick(20);
        service.removeTicking(toRemove);
        tick(30);
        // Disabling akame must stop these tickings even though they belong to plugin's service;
        // kept stays at 50.
        server.getPluginManager().disablePlugin(akame);
        tick(5);

        assertEquals(3, perTick.get());
        assertEquals(2, perSecond.get());
        assertEquals(20, removed.get());
        assertEquals(50, kept.get());
    }

    /** A callback may add a ticking to its own service during a pass. */
    @Test
    void callbackAddsATicking() {
        final AtomicInteger added = new AtomicInteger();
        final TickingService service = api.getTickingService().getService(plugin);
        service.createTicking((PerTickTicking) () -> {
            // The outer callback ends after its first call, so only one inner ticking exists; a
            // second would push added past 2.
            service.createTicking((PerTickTicking) () -> added.incrementAndGet() == 2);
            return true;
        });

        tick(3);

        assertEquals(2, added.get());
    }
}
