/*
 * Checks that the API plugin registers itself as the AkameCristalixAPI service. A player join and
 * one request to every sub-service must log nothing severe, and disabling all plugins must both
 * disable the API plugin and remove its registration.
 */
package com.bellavel.cristalix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class AkameCristalixPluginTest extends ServerTest {

    @Test
    void anotherPluginGetsTheServiceAndDisableCancelsEveryService() {
        // api was fetched from the services manager in ServerTest, so sameness shows that the
        // registered provider is the plugin instance itself.
        assertSame(akame, api);
        assertSame(akame, Bukkit.getServicesManager().getRegistration(AkameCristalixAPI.class).getPlugin());
        assertTrue(plugin.isEnabled());

        final List<LogRecord> severe = new ArrayList<>();
        // Collects every record at SEVERE or above, so an exception logged while services start or
        // shut down fails the final check.
        final Handler handler = new Handler() {
            @Override
            public void publish(final LogRecord record) {
                if (record.getLevel().intValue() >= Level.SEVERE.intValue()) severe.add(record);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        server.getLogger().addHandler(handler);
        join("Alice");
        // Each getter is called so that every service has been requested before the plugins are
        // disabled.
        api.getSchedulerService();
        api.getDatabaseService();
        api.getRequestContextService();
        api.getChatInputService();
        api.getChatClickService();
        api.getHologramService();
        api.getCooldownService();
        api.getMenuService();
        api.getSidebarService();
        api.getNametagService();
        api.getTickingService();
        server.disablePlugins();
        server.getLogger().removeHandler(handler);

        // Comparing against an empty list makes a failure print the captured records.
        assertEquals(List.of(), severe);
        assertFalse(akame.isEnabled());
        assertNull(Bukkit.getServicesManager().getRegistration(AkameCristalixAPI.class));
    }
}
