package com.bellavel.cristalix.event.handle;

import java.util.function.Consumer;
import java.util.function.Predicate;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

/**
 * One event class with its priority, ignoreCancelled flag, filter and action.
 */
public final class QuickEvent<E extends Event> {

    private final Class<E> eventClass;
    private EventPriority priority = EventPriority.NORMAL;
    private boolean ignoreCancelled;
    private Predicate<E> filter = event -> true;
    private Consumer<E> action;

    private QuickEvent(@NotNull Class<E> eventClass) {
        this.eventClass = eventClass;
    }

    @NotNull
    public static <E extends Event> Builder<E> newBuilder(@NotNull Class<E> eventClass) {
        return new Builder<>(eventClass);
    }

    /**
     * A handler list may also carry events of other classes (subclasses, or the parent class
     * whose list is shared), so only instances of the event class reach the filter.
     */
    void register(@NotNull Listener listener, @NotNull Plugin plugin) {
        Bukkit.getPluginManager().registerEvent(eventClass, listener, priority, (handler, event) -> {
            if (!eventClass.isInstance(event)) return;
            final E quickEvent = eventClass.cast(event);
            if (filter.test(quickEvent)) action.accept(quickEvent);
        }, plugin, ignoreCancelled);
    }

    public static final class Builder<E extends Event> {

        private final QuickEvent<E> event;

        private Builder(@NotNull Class<E> eventClass) {
            this.event = new QuickEvent<>(eventClass);
        }

        @NotNull
        public Builder<E> priority(@NotNull EventPriority priority) {
            event.priority = priority;
            return this;
        }

        @NotNull
        public Builder<E> ignoreCancelled(boolean ignoreCancelled) {
            event.ignoreCancelled = ignoreCancelled;
            return this;
        }

        @NotNull
        public Builder<E> filter(@NotNull Predicate<E> filter) {
            event.filter = filter;
            return this;
        }

        /**
         * Ends the builder.
         */
        @NotNull
        public QuickEvent<E> action(@NotNull Consumer<E> action) {
            event.action = action;
            return event;
        }
    }
}
