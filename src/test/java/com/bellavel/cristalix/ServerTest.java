/*
 * JUnit base class that builds a fresh CraftServer in a temporary folder before each test. It
 * loads the API plugin from the classpath's plugin.yml and a dependent TestPlugin from an inline
 * descriptor, enables both, and fetches the API from the services manager. After each test the
 * server shuts down, and subclasses add players with join and advance time with tick.
 */
package com.bellavel.cristalix;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test gets a fresh stand-in server with AkameCristalixAPI loaded through its plugin.yml and a
 * second plugin, "TestPlugin", that depends on it; both are enabled.
 */
public abstract class ServerTest {

    protected CraftServer server;
    protected AkameCristalixPlugin akame;
    protected AkameCristalixAPI api;
    protected JavaPlugin plugin;

    @BeforeEach
    void startServer(@TempDir final File folder) throws IOException {
        server = new CraftServer(folder);
        final ClassLoader loader = getClass().getClassLoader();
        // The descriptor is read from the test classpath as UTF-8, and try-with-resources closes
        // the stream. A missing resource gives a null stream, which fails at readAllBytes.
        try (InputStream yml = loader.getResourceAsStream("plugin.yml")) {
            akame = (AkameCristalixPlugin) server.loadPlugin(loader, new String(yml.readAllBytes(), StandardCharsets.UTF_8));
        }
        // The inline descriptor ends in a newline, so the lines from pluginYmlExtra start on a
        // fresh line.
        plugin = server.loadPlugin(loader, "name: TestPlugin\nversion: 1.0\nmain: " + TestPlugin.class.getName()
                + "\ndepend: [AkameCristalixAPI]\n" + pluginYmlExtra());
        server.enablePlugins();
        // The lookup comes after enablePlugins, because the other tests use the registration the
        // plugin makes while it is enabled.
        api = Bukkit.getServicesManager().load(AkameCristalixAPI.class);
    }

    /** Lines a test adds to TestPlugin's plugin.yml, such as its commands. */
    protected String pluginYmlExtra() {
        // Adds nothing by default; ChatCommandTest overrides it to declare its command.
        return "";
    }

    @AfterEach
    void stopServer() {
        server.shutdown();
    }

    protected CraftPlayer join(final String name) {
        return server.addPlayer(name);
    }

    /**
     * Tests treat 20 ticks as one second of the time values they pass to sessions and cooldowns.
     */
    protected void tick(final int ticks) {
        server.tick(ticks);
    }

    public static class TestPlugin extends JavaPlugin {
    }
}
