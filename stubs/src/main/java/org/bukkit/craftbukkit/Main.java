// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Level;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;

/**
 * The server main: java -jar spigot-standin-server.jar <plugin jars...>. Loads the jars (data
 * folders under ./plugins), enables them in depend order, ticks 20 times a second, runs each
 * console line as a command, and on "stop" or the end of input disables them and exits.
 */
public final class Main {
    private static final String STOP = "stop";

    private Main() {
    }

    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer(new File("plugins"));
        server.getLogger().info("Starting the stand-in Spigot 1.12.2 server");
        // Plugins come from the jar paths given as arguments, where CraftBukkit scans the plugins
        // folder for jars.
        for (String arg : args) {
            try {
                server.loadPlugin(new File(arg));
            } catch (RuntimeException ex) {
                server.getLogger().log(Level.SEVERE, "Could not load '" + arg + "'", ex);
            }
        }
        server.enablePlugins();
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line);
            } catch (Exception ignored) {
                // input closed
            }
            lines.add(STOP);
        }, "Console reader");
        reader.setDaemon(true);
        reader.start();
        server.getLogger().info("Done; type \"stop\" to stop the server");
        long next = System.nanoTime();
        boolean running = true;
        while (running) {
            server.tick(1);
            for (String line; running && (line = lines.poll()) != null; ) {
                line = line.trim();
                if (line.startsWith("/")) line = line.substring(1);
                if (line.isEmpty()) continue;
                if (line.equalsIgnoreCase(STOP)) {
                    running = false;
                    continue;
                }
                try {
                    server.dispatchCommand(server.getConsoleSender(), line);
                } catch (RuntimeException ex) {
                    server.getLogger().log(Level.SEVERE, "Command '" + line + "' failed", ex);
                }
            }
            next += 50_000_000L;
            long sleep = next - System.nanoTime();
            if (sleep > 0) Thread.sleep(sleep / 1_000_000L, (int) (sleep % 1_000_000L));
            else next = System.nanoTime();
        }
        server.getLogger().info("Stopping the server");
        server.shutdown();
        System.exit(0);
    }
}
