// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.StreamHandler;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandException;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_12_R1.command.CraftConsoleCommandSender;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_12_R1.scheduler.CraftScheduler;
import org.bukkit.craftbukkit.v1_12_R1.scoreboard.CraftScoreboardManager;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.SimpleServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The stand-in server. Making one makes it Bukkit's server and clears every event listener; a
 * world "world" exists from the start. Its main thread is the thread that made it or last called
 * tick. Host methods: loadPlugin, enablePlugins, disablePlugins, addPlayer, tick, tabComplete,
 * shutdown. Join and quit messages go to the log only.
 */
public final class CraftServer implements Server {
    private static final Logger LOGGER = Logger.getLogger("Minecraft");

    static {
        LOGGER.setUseParentHandlers(false);
        StreamHandler handler = new StreamHandler(System.out, new Formatter() {
            @Override
            public String format(LogRecord record) {
                StringWriter out = new StringWriter();
                out.append('[').append(record.getLevel().getName()).append("] ").append(formatMessage(record)).append(System.lineSeparator());
                if (record.getThrown() != null) record.getThrown().printStackTrace(new PrintWriter(out));
                return out.toString();
            }
        }) {
            @Override
            public synchronized void publish(LogRecord record) {
                super.publish(record);
                flush();
            }
        };
        LOGGER.addHandler(handler);
    }

    private final File pluginsFolder;
    private final SimplePluginManager pluginManager = new SimplePluginManager(this);
    private final SimpleServicesManager servicesManager = new SimpleServicesManager();
    private final CraftScheduler scheduler = new CraftScheduler();
    private final CraftScoreboardManager scoreboardManager = new CraftScoreboardManager();
    private final CraftConsoleCommandSender console = new CraftConsoleCommandSender();
    private final CraftWorld world = new CraftWorld(this, "world");
    private final Map<UUID, CraftPlayer> players = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, Command> knownCommands = new HashMap<>();
    private final List<PluginClassLoader> loaders = new CopyOnWriteArrayList<>();
    private final List<Plugin> enabledOrder = new ArrayList<>();
    private final AtomicInteger entityIds = new AtomicInteger();
    private volatile Thread mainThread = Thread.currentThread();

    /** A server whose plugins keep their data in pluginsFolder/<name>. */
    public CraftServer(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        HandlerList.unregisterAll();
        Bukkit.setServer(this);
    }

    public int nextEntityId() {
        return entityIds.incrementAndGet();
    }

    /** Loads a plugin jar through its plugin.yml; its classes can see those of the other plugin jars. */
    public JavaPlugin loadPlugin(File jar) {
        String yml;
        try (JarFile file = new JarFile(jar)) {
            JarEntry entry = file.getJarEntry("plugin.yml");
            if (entry == null) throw new IllegalArgumentException("Jar does not contain plugin.yml: " + jar);
            yml = new String(file.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8);
            PluginClassLoader loader = new PluginClassLoader(jar.toURI().toURL(), getClass().getClassLoader(), this);
            loaders.add(loader);
            return loadPlugin(loader, yml);
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot read plugin " + jar, e);
        }
    }

    /** Loads a plugin whose classes (main and resources) come from the loader, described by a plugin.yml text. */
    public JavaPlugin loadPlugin(ClassLoader loader, String pluginYmlText) {
        PluginDescriptionFile description = new PluginDescriptionFile(new StringReader(pluginYmlText));
        if (pluginManager.getPlugin(description.getName()) != null)
            throw new IllegalArgumentException("Ambiguous plugin name '" + description.getName() + "'");
        JavaPlugin plugin;
        try {
            plugin = Class.forName(description.getMain(), true, loader).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException | LinkageError e) {
            throw new IllegalArgumentException("Cannot load main class '" + description.getMain() + "' of " + description.getName(), e);
        }
        plugin.init(this, description, new File(pluginsFolder, description.getName()), loader);
        pluginManager.addPlugin(plugin);
        // Commands are registered at load time and their aliases are ignored, whereas CraftBukkit
        // registers a plugin's commands, aliases included, when it enables the plugin.
        for (String name : description.getCommands().keySet()) {
            PluginCommand command = new PluginCommand(name, plugin);
            knownCommands.putIfAbsent(name.toLowerCase(), command);
            knownCommands.put(description.getName().toLowerCase() + ":" + name.toLowerCase(), command);
        }
        LOGGER.info("[" + description.getName() + "] Loading " + description.getFullName());
        plugin.onLoad();
        return plugin;
    }

    /** Enables every plugin not yet enabled, each after its depend plugins; a missing depend skips it. */
    public void enablePlugins() {
        List<Plugin> waiting = new ArrayList<>(Arrays.asList(pluginManager.getPlugins()));
        waiting.removeIf(Plugin::isEnabled);
        boolean progress = true;
        while (!waiting.isEmpty() && progress) {
            progress = false;
            for (Plugin plugin : new ArrayList<>(waiting)) {
                // Only depend orders the enabling here; softdepend and loadbefore are not
                // considered, unlike Bukkit's plugin manager.
                if (plugin.getDescription().getDepend().stream().anyMatch(name -> waiting.stream().anyMatch(p -> p.getName().equals(name)))) continue;
                waiting.remove(plugin);
                progress = true;
                String missing = plugin.getDescription().getDepend().stream().filter(name -> !pluginManager.isPluginEnabled(name)).findFirst().orElse(null);
                if (missing != null) {
                    LOGGER.severe("Could not load '" + plugin.getName() + "': Unknown dependency " + missing);
                    continue;
                }
                pluginManager.enablePlugin(plugin);
                if (plugin.isEnabled()) enabledOrder.add(plugin);
            }
        }
        for (Plugin plugin : waiting) LOGGER.severe("Could not load '" + plugin.getName() + "': circular dependency");
    }

    /** Disables the enabled plugins in the reverse order of enabling. */
    public void disablePlugins() {
        for (int i = enabledOrder.size() - 1; i >= 0; i--) pluginManager.disablePlugin(enabledOrder.get(i));
        enabledOrder.clear();
        pluginManager.disablePlugins();
    }

    /** A player joins the world "world" at its spawn: PlayerJoinEvent. */
    public CraftPlayer addPlayer(String name) {
        if (getPlayerExact(name) != null) throw new IllegalArgumentException(name + " is already online");
        CraftPlayer player = new CraftPlayer(this, world, world.getSpawnLocation(), name);
        players.put(player.getUniqueId(), player);
        world.addEntity(player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, "\u00a7e" + name + " joined the game");
        pluginManager.callEvent(event);
        if (event.getJoinMessage() != null) LOGGER.info(ChatColor.stripColor(event.getJoinMessage()));
        return player;
    }

    /** A player leaves: its open inventory closes, PlayerQuitEvent fires, it goes offline (called by CraftPlayer). */
    public PlayerQuitEvent quitPlayer(CraftPlayer player, String quitMessage) {
        player.closeInventory();
        PlayerQuitEvent event = new PlayerQuitEvent(player, quitMessage);
        pluginManager.callEvent(event);
        if (event.getQuitMessage() != null) LOGGER.info(ChatColor.stripColor(event.getQuitMessage()));
        player.leaveVehicle();
        player.eject();
        players.remove(player.getUniqueId());
        world.removeEntity(player);
        return event;
    }

    /** Advances the clock by the given ticks on the calling thread, which becomes the main thread. */
    public void tick(int ticks) {
        mainThread = Thread.currentThread();
        for (int i = 0; i < ticks; i++) scheduler.mainThreadHeartbeat();
    }

    /**
     * Completes a typed line: without a space, the command labels it begins; else what the
     * command's tab completer offers for the arguments (the last one possibly empty).
     */
    public List<String> tabComplete(CommandSender sender, String commandLine) {
        boolean slash = commandLine.startsWith("/");
        String line = slash ? commandLine.substring(1) : commandLine;
        int space = line.indexOf(' ');
        List<String> result = new ArrayList<>();
        if (space == -1) {
            for (String label : knownCommands.keySet()) if (label.startsWith(line.toLowerCase())) result.add((slash ? "/" : "") + label);
            Collections.sort(result);
            return result;
        }
        String label = line.substring(0, space);
        Command target = knownCommands.get(label.toLowerCase());
        if (target == null) return result;
        List<String> completions = target.tabComplete(sender, label, line.substring(space + 1).split(" ", -1));
        return completions == null ? result : completions;
    }

    /** Disables every plugin and stops the scheduler's threads. */
    public void shutdown() {
        disablePlugins();
        scheduler.shutdown();
        players.clear();
    }

    @Override
    public Logger getLogger() {
        return LOGGER;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        synchronized (players) {
            return Collections.unmodifiableList(new ArrayList<>(players.values()));
        }
    }

    @Override
    public Player getPlayer(String name) {
        Player found = getPlayerExact(name);
        if (found != null) return found;
        int delta = Integer.MAX_VALUE;
        for (Player player : getOnlinePlayers()) {
            if (player.getName().toLowerCase().startsWith(name.toLowerCase()) && player.getName().length() - name.length() < delta) {
                found = player;
                delta = player.getName().length() - name.length();
            }
        }
        return found;
    }

    private Player getPlayerExact(String name) {
        for (Player player : getOnlinePlayers()) if (player.getName().equalsIgnoreCase(name)) return player;
        return null;
    }

    @Override
    public Player getPlayer(UUID id) {
        return players.get(id);
    }

    @Override
    public World getWorld(String name) {
        return world.getName().equalsIgnoreCase(name) ? world : null;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size) {
        return createInventory(owner, size, "Chest");
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new CraftInventory(owner, size, title);
    }

    /** Runs a command line (without "/"); an unknown command tells the sender and returns false. */
    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] args = commandLine.split(" ");
        Command target = args.length == 0 ? null : knownCommands.get(args[0].toLowerCase());
        if (target == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        try {
            target.execute(sender, args[0], Arrays.copyOfRange(args, 1, args.length));
        } catch (CommandException ex) {
            throw ex;
        } catch (Throwable ex) {
            throw new CommandException("Unhandled exception executing '" + commandLine + "' in " + target, ex);
        }
        return true;
    }

    @Override
    public CraftConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        Command command = knownCommands.get(name.toLowerCase());
        return command instanceof PluginCommand ? (PluginCommand) command : null;
    }

    @Override
    public SimplePluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public SimpleServicesManager getServicesManager() {
        return servicesManager;
    }

    @Override
    public CraftScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public CraftScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }

    @Override
    public boolean isPrimaryThread() {
        return Thread.currentThread() == mainThread;
    }

    /** A plugin jar's class loader; a class it lacks is looked up in the other plugin jars. */
    private static final class PluginClassLoader extends URLClassLoader {
        private final CraftServer server;

        PluginClassLoader(URL url, ClassLoader parent, CraftServer server) {
            super(new URL[]{url}, parent);
            this.server = server;
        }

        @Override
        protected Class<?> findClass(String name) throws ClassNotFoundException {
            try {
                return findOwn(name);
            } catch (ClassNotFoundException e) {
                for (PluginClassLoader other : server.loaders) {
                    if (other == this) continue;
                    try {
                        return other.findOwn(name);
                    } catch (ClassNotFoundException ignored) {
                        // not in that jar
                    }
                }
                throw e;
            }
        }

        private Class<?> findOwn(String name) throws ClassNotFoundException {
            synchronized (getClassLoadingLock(name)) {
                Class<?> loaded = findLoadedClass(name);
                return loaded != null ? loaded : super.findClass(name);
            }
        }
    }
}
