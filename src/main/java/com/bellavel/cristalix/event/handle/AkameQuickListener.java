package com.bellavel.cristalix.event.handle;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

/**
 * Chain of {@link QuickEvent}s, possibly of different event classes, registered together.
 */
public final class AkameQuickListener implements Listener {

    private final List<QuickEvent<?>> events = new ArrayList<>();

    private AkameQuickListener() {
    }

    @NotNull
    public static AkameQuickListener newListener() {
        return new AkameQuickListener();
    }

    @NotNull
    public <E extends Event> AkameQuickListener event(@NotNull Class<E> eventClass, @NotNull Consumer<E> action) {
        return event(QuickEvent.newBuilder(eventClass).action(action));
    }

    @NotNull
    public <E extends Event> AkameQuickListener event(@NotNull QuickEvent<E> event) {
        events.add(event);
        return this;
    }

    /**
     * Registers every event of the chain with the server's plugin manager under the plugin.
     */
    public void register(@NotNull Plugin plugin) {
        events.forEach(event -> event.register(this, plugin));
    }
}
