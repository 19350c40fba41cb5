// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.event;

public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancel);
}
