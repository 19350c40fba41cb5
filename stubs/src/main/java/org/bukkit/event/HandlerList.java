// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.event;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredListener;

/** The listeners of one event class, by priority; every HandlerList made is known for unregisterAll. */
public class HandlerList {
    private static final List<HandlerList> ALL_LISTS = new CopyOnWriteArrayList<>();

    private final EnumMap<EventPriority, List<RegisteredListener>> handlerSlots = new EnumMap<>(EventPriority.class);
    private volatile RegisteredListener[] handlers;

    public HandlerList() {
        for (EventPriority priority : EventPriority.values()) handlerSlots.put(priority, new ArrayList<>());
        ALL_LISTS.add(this);
    }

    public static void unregisterAll() {
        for (HandlerList list : ALL_LISTS) {
            synchronized (list) {
                list.handlerSlots.values().forEach(List::clear);
                list.handlers = null;
            }
        }
    }

    public static void unregisterAll(Plugin plugin) {
        for (HandlerList list : ALL_LISTS) list.unregister(plugin);
    }

    public synchronized void register(RegisteredListener listener) {
        List<RegisteredListener> slot = handlerSlots.get(listener.getPriority());
        if (slot.contains(listener)) throw new IllegalStateException("This listener is already registered to priority " + listener.getPriority());
        slot.add(listener);
        handlers = null;
    }

    public synchronized void unregister(Plugin plugin) {
        boolean changed = false;
        for (List<RegisteredListener> slot : handlerSlots.values()) changed |= slot.removeIf(l -> l.getPlugin().equals(plugin));
        if (changed) handlers = null;
    }

    /** The listeners in the order they run: LOWEST first, registration order within a priority. */
    public RegisteredListener[] getRegisteredListeners() {
        RegisteredListener[] baked = handlers;
        if (baked != null) return baked;
        synchronized (this) {
            List<RegisteredListener> all = new ArrayList<>();
            handlerSlots.values().forEach(all::addAll);
            return handlers = all.toArray(new RegisteredListener[0]);
        }
    }
}
