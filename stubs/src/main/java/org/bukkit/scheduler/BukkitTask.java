// Stand-in for the Spigot 1.12.2 server, written for this project.
package org.bukkit.scheduler;

public interface BukkitTask {
    int getTaskId();

    boolean isCancelled();

    void cancel();
}
