// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> implements Comparable<RegisteredServiceProvider<?>> {
    private final Plugin plugin;
    private final T provider;
    private final ServicePriority priority;

    public RegisteredServiceProvider(T provider, ServicePriority priority, Plugin plugin) {
        this.plugin = plugin;
        this.provider = provider;
        this.priority = priority;
    }

    public Plugin getPlugin() {
        return plugin;
    }

    public T getProvider() {
        return provider;
    }

    public ServicePriority getPriority() {
        return priority;
    }

    /** Higher priority first. */
    @Override
    public int compareTo(RegisteredServiceProvider<?> other) {
        // Unlike Spigot's -1, 0 or 1, returns the ordinal gap; the order matches.
        return other.getPriority().ordinal() - priority.ordinal();
    }
}
